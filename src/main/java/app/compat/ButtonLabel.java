package app.compat;

// A button's text and what a tap opens.
public final class ButtonLabel {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Runnable open;

    public ButtonLabel(CharSequence title, CharSequence subtitle, Runnable open) {
        this.title = title;
        this.subtitle = subtitle;
        this.open = open;
    }
}
