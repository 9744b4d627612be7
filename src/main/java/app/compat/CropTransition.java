package app.compat;

import android.graphics.RectF;

/** The zoom geometry that WidgetUtilsKt.computeCropRects gives; its fields are TransitionBounds'. */
public class CropTransition extends TransitionBounds {
    public CropTransition(RectF effectiveRect, RectF clippingRect, RectF source, float scale) {
        super(effectiveRect, clippingRect, source, scale);
    }
}
