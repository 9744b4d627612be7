package app.compat;

// Settings screens a navigator opens.
public enum Destination {
    SETTINGS,
    DETAILS
}
