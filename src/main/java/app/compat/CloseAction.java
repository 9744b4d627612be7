package app.compat;

// A page's floating button: its icon, label and whether it shows the label.
public final class CloseAction {
    public final int iconRes;
    public final CharSequence label;
    public final boolean extended;

    public CloseAction(int iconRes, CharSequence label, boolean extended) {
        this.iconRes = iconRes;
        this.label = label;
        this.extended = extended;
    }
}
