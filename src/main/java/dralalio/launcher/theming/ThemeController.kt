/*
 * Paints a BackgroundSpec into a new 96×96 bitmap and wraps it as a drawable. resolveBackground
 * uses its spec argument, not the backgroundSpec field.
 */
package dralalio.launcher.theming

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.compat.BackgroundSpec
import app.compat.ThemeSource
import java.util.Random

// A theme's background, painted into drawables.
open class ThemeController(@JvmField val context: Context, @JvmField val backgroundSpec: BackgroundSpec) : ThemeSource {
    fun resolveBackground(spec: BackgroundSpec): Drawable {
        val bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
        // The fixed seed hands the painter the same random sequence on every call.
        spec.source.paint(Canvas(bitmap), Random(0))
        return BitmapDrawable(context.resources, bitmap)
    }
}
