/*
 * Gives a view a rounded-rect outline whose bounds and corner radius follow a ValueAnimator's
 * progress. getOutline reads the animator's current fraction each time the view asks for its
 * outline, so the shape moves only as often as the outline is refreshed.
 */
package app.compat;

import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A rounded outline that moves from one rect and corner radius to another as the animator runs. */
public final class AnimatedOutlineProvider extends ViewOutlineProvider {
    public final RectF from;
    public final RectF to;
    public final ValueAnimator animator;
    public final float fromRadius;
    public final float toRadius;

    public AnimatedOutlineProvider(RectF from, RectF to, ValueAnimator animator, float fromRadius, float toRadius) {
        this.from = from;
        this.to = to;
        this.animator = animator;
        this.fromRadius = fromRadius;
        this.toRadius = toRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // At fraction 0.5, from.left 0 and to.left 100 give left 50.
        float f = animator.getAnimatedFraction();
        // Edges are rounded to whole pixels because setRoundRect takes an int Rect here, while the
        // radius stays a float.
        Rect rect = new Rect(Math.round(lerp(from.left, to.left, f)), Math.round(lerp(from.top, to.top, f)),
                Math.round(lerp(from.right, to.right, f)), Math.round(lerp(from.bottom, to.bottom, f)));
        outline.setRoundRect(rect, lerp(fromRadius, toRadius, f));
    }

    /**
     * Linear interpolation: a at f = 0, b at f = 1; e.g. a 8, b 24, f 0.25 gives 12.
     */
    private static float lerp(float a, float b, float f) {
        return a + (b - a) * f;
    }
}
