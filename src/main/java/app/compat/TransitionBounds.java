package app.compat;

import android.graphics.RectF;

/**
 * The geometry of the zoom between a thumbnail and the full-size view (also named CropTransition): where the full
 * view starts (startBounds, at startScale), the part of it shown at the start (startClip) and its own bounds
 * (endBounds). The collapse names the same values frame, scale, outerBounds and innerBounds.
 */
public class TransitionBounds {
    public final RectF startBounds;
    public final RectF startClip;
    public final RectF endBounds;
    public final float startScale;

    public TransitionBounds(RectF effectiveRect, RectF clippingRect, RectF source, float scale) {
        this.startBounds = effectiveRect;
        this.startClip = clippingRect;
        this.endBounds = source;
        this.startScale = scale;
    }

    public final RectF getFrame() {
        return startBounds;
    }

    public final float getScale() {
        return startScale;
    }

    /** Where a collapse's outline starts: the whole view. */
    public final RectF getInnerBounds() {
        return endBounds;
    }

    /** Where a collapse's outline ends: the part the thumbnail shows. */
    public final RectF getOuterBounds() {
        return startClip;
    }
}
