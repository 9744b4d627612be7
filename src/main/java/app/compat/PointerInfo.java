/*
 * Holds a pointer's PointF by reference, not as a copy.
 */
package app.compat;

import android.graphics.PointF;

// Where a pointer is.
public final class PointerInfo {
    public final PointF position;

    public PointerInfo(PointF position) {
        this.position = position;
    }
}
