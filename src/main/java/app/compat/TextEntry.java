package app.compat;

// A text a row shows.
public final class TextEntry {
    public final CharSequence text;

    public TextEntry(CharSequence text) {
        this.text = text;
    }
}
