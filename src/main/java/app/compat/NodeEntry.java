/*
 * Wraps a node's rectangle with its centre point, computed once when the entry is built.
 */
package app.compat;

import android.graphics.PointF;
import android.graphics.RectF;

// A laid-out node and its bounds.
public final class NodeEntry {
    public final Bounds bounds;

    public NodeEntry(RectF rect) {
        this.bounds = new Bounds(rect);
    }

    public static final class Bounds {
        public final RectF rect;
        public final PointF center;

        public Bounds(RectF rect) {
            this.rect = rect;
            // Computed once, so later changes to the shared rect are not reflected here.
            this.center = new PointF(rect.centerX(), rect.centerY());
        }
    }
}
