package app.compat

import android.graphics.Rect
import android.view.View

/** The item the resize dialog resizes: its index, its widget view and that view's bounds. */
class MatchResult(@JvmField val position: Int, @JvmField val viewRef: ViewRef) {
    class ViewRef(@JvmField val view: View, @JvmField val offset: Rect)

    companion object
}
