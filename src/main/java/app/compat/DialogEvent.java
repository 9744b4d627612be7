package app.compat;

/** How a dialog came on screen. */
public enum DialogEvent {
    SHOWN
}
