package app.compat;

// The title a row shows for an app.
public final class ItemTitle {
    public final CharSequence text;

    public ItemTitle(CharSequence text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
