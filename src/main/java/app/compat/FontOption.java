package app.compat;

// A choice of the font setting.
public abstract class FontOption {
}
