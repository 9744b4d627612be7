/*
 * Draws a wrapped drawable over a one-colour copy of itself shifted down, which gives a drop
 * shadow. The constructor builds and tints the copy. draw then sizes both drawables to this
 * drawable's bounds and paints the shadow first, so the original lands on top.
 */
package app.compat;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

// A drawable over its own shadow: a copy in the shadow colour, offset down by the radius.
public final class ShadowDrawable extends Drawable {
    public final Drawable drawable;
    public final Drawable shadow;
    public final float offset;

    public ShadowDrawable(Drawable drawable, float offset, int shadowColor) {
        this.drawable = drawable;
        this.offset = offset;
        // newDrawable makes a second instance from the shared constant state. mutate keeps the
        // colour filter set next from reaching other drawables that share that state.
        this.shadow = drawable.getConstantState().newDrawable().mutate();
        // SRC_IN keeps the source's alpha but replaces its colour, so the shadow has the
        // drawable's shape in the flat shadow colour.
        shadow.setColorFilter(new PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void draw(Canvas canvas) {
        shadow.setBounds(getBounds());
        drawable.setBounds(getBounds());
        // save and restore bracket the translate, so only the shadow is shifted. For example, an
        // offset of 8 pixels draws the shadow 8 pixels lower, then the original at the true
        // bounds.
        canvas.save();
        canvas.translate(0, offset);
        shadow.draw(canvas);
        canvas.restore();
        drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    /**
     * Alpha and the colour filter go only to the original; the shadow keeps its own tint and full
     * alpha.
     */
    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        drawable.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, because the shadow and its transparent edges show what lies
        // beneath.
        return PixelFormat.TRANSLUCENT;
    }
}
