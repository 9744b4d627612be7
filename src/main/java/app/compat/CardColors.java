/*
 * Holds five packed colour ints for a wallpaper card: text, text shadow, ripple, background and
 * icon. All are final, set once in the constructor.
 */
package app.compat;

/** The colours of a wallpaper card. */
public final class CardColors {
    public final int textColor;
    public final int shadowColor;
    public final int rippleColor;
    public final int backgroundColor;
    public final int iconColor;

    public CardColors(int textColor, int shadowColor, int rippleColor, int backgroundColor, int iconColor) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.rippleColor = rippleColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
    }
}
