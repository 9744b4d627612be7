package app.compat;

// A service of the dependency graph; the app asks for it only by its class key.
public final class TitleHost {
}
