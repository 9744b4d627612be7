package app.compat;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** The shade behind a card's title, so it reads on light images. */
public final class ScrimDrawables {
    private ScrimDrawables() {
    }

    /** A gradient from the colour at the given alpha (0-255) at the bottom to transparent at the top. */
    public static Drawable createScrim(int color, int alpha) {
        int bottom = (color & 0x00FFFFFF) | (alpha << 24);
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {bottom, color & 0x00FFFFFF});
    }
}
