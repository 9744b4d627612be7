package app.compat;

/** The navigation mode the Xiaomi gesture notice reports. */
public enum GestureMode {
    NEUTRAL,
    GESTURES,
    BUTTONS
}
