package app.compat;

// An error screen's button: its text and what a tap runs.
public final class ErrorButton {
    public final int textRes;
    public final ErrorClickAction action;

    public ErrorButton(int textRes, ErrorClickAction action) {
        this.textRes = textRes;
        this.action = action;
    }
}
