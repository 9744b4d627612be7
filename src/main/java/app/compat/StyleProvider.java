package app.compat;

// Gives styled elements their sizes.
public interface StyleProvider {
}
