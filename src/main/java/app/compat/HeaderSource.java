package app.compat;

// A page's or dialog's header: its title; for the resize dialog also its top edge and the limits
// of its two halves.
public class HeaderSource {
    public final CharSequence header;
    public final CharSequence headerTitle;
    public int top;
    public int limit;
    public HeaderSource first;
    public HeaderSource second;

    public HeaderSource(CharSequence title) {
        this.header = title;
        this.headerTitle = title;
    }
}
