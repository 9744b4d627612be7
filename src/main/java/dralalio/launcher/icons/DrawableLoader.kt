/*
 * Renders each drawable once into a size×size ARGB_8888 bitmap and caches the result in the
 * LruCache, keyed by the source drawable; a hit returns the cached copy and skips drawing.
 */
package dralalio.launcher.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import app.compat.RandomSource

/** Renders drawables at one size into bitmaps, kept in the shared [connection] cache. */
class DrawableLoader(private val connection: LruCache<Drawable, Drawable>, private val size: Int) {
    fun load(context: Context, drawable: Drawable, scope: RandomSource?): Drawable =
        connection.get(drawable) ?: run {
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            // Drawing uses the drawable's bounds, so they are set to the bitmap's size for the
            // draw and then restored for other users of the same drawable.
            val old = drawable.copyBounds()
            drawable.setBounds(0, 0, size, size)
            drawable.draw(Canvas(bitmap))
            drawable.bounds = old
            BitmapDrawable(context.resources, bitmap).also { connection.put(drawable, it) }
        }
}
