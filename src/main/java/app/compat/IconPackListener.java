package app.compat;

// Told when the icon pack changes.
public interface IconPackListener {
}
