package dralalio.launcher.theming;

/** A theme's colours for a control: its fill and what is drawn on it. */
public final class ColorPalette {
    public final int primary;
    public final int onPrimary;

    public ColorPalette(int primary, int onPrimary) {
        this.primary = primary;
        this.onPrimary = onPrimary;
    }
}
