package app.compat;

// What the clock preview shows: the time and the chosen style.
public final class ClockState {
    public final CharSequence timeText;
    public final int styleId;

    public ClockState(CharSequence timeText, int styleId) {
        this.timeText = timeText;
        this.styleId = styleId;
    }
}
