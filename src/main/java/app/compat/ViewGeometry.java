package app.compat;

import android.animation.Animator;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/** The zoom geometry under the name the preview path uses; WidgetUtilsKt holds the code. */
public final class ViewGeometry {
    private ViewGeometry() {
    }

    public static TransitionBounds transitionBounds(ImageView thumbnail, ImageView target) {
        return WidgetUtilsKt.computeCropRects(thumbnail, target);
    }

    // How far a point lies outside a node's bounds (0 inside).
    public static float distance(android.graphics.PointF point, NodeEntry.Bounds bounds) {
        return (float) Math.hypot(Math.max(0, Math.max(bounds.rect.left - point.x, point.x - bounds.rect.right)),
                Math.max(0, Math.max(bounds.rect.top - point.y, point.y - bounds.rect.bottom)));
    }

    public static Animator clipAnimator(View view, RectF from, RectF to, float startRadius, float endRadius) {
        return WidgetUtilsKt.animateImageOutline((ImageView) view, from, to, startRadius, endRadius);
    }
}
