/*
 * Drawable wrapper that draws its content shrunk inside an even margin. On each bounds change, the
 * margin is derived from insetRatio and the width, removed from all four sides of the bounds
 * passed to the wrapped drawable, and reported as extra padding.
 */
package app.compat;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PaddedInsetDrawable extends DrawableWrapper {
    public static final PaddedInsetCompanion Companion = new PaddedInsetCompanion();
    public final Rect insetBounds;
    public int insetPx;
    public final float insetRatio;

    public PaddedInsetDrawable(Drawable drawable, float insetRatio) {
        super(drawable);
        this.insetRatio = insetRatio;
        this.insetBounds = new Rect();
    }

    @Override
    public final int getOpacity() {
        int opacity = super.getOpacity();
        // Opaque is reported as translucent, because the inset margins are left undrawn.
        return opacity == PixelFormat.OPAQUE ? PixelFormat.TRANSLUCENT : opacity;
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Padding from the wrapped drawable is kept and the inset is added to each side. The
        // method always returns true.
        super.getPadding(padding);
        padding.left += this.insetPx;
        padding.top += this.insetPx;
        padding.right += this.insetPx;
        padding.bottom += this.insetPx;
        return true;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Example: width 100 and insetRatio 0.8 give (1 - 0.8) / 2 * 100 = 10 px per side. The
        // same width-based value is used top and bottom, so non-square bounds get equal margins on
        // all sides.
        this.insetPx = MathUtils.round((1 - this.insetRatio) / 2.0f * bounds.width());
        this.insetBounds.set(bounds);
        this.insetBounds.left += this.insetPx;
        this.insetBounds.top += this.insetPx;
        this.insetBounds.right -= this.insetPx;
        this.insetBounds.bottom -= this.insetPx;
        super.onBoundsChange(this.insetBounds);
    }
}
