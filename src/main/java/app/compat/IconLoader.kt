package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

// Loads icon drawables from the app's resources; source is the context they come from.
open class IconLoader(@JvmField val source: Context) {
    companion object {
        // The drawable res, inset by offset pixels on each side when offset is set.
        @JvmStatic
        fun loadDrawable(loader: IconLoader, request: IconRequest, res: Int, offset: Int): Drawable? {
            val drawable = loader.source.getDrawable(res) ?: return null
            return if (offset == 0) drawable else InsetDrawable(drawable, offset)
        }
    }
}
