package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.LruCache
import dralalio.launcher.icons.DrawableLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Owns the one DrawableLoader that every request shares; it is made by the first request. */
class DrawableLoaderHost(@JvmField val context: Context, @JvmField val connection: LruCache<Drawable, Drawable>) {
    @JvmField
    var cache: DrawableLoader? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun load(drawable: Drawable, size: Int, scope: RandomSource?): Drawable =
        withContext(Dispatchers.Default, LoadDrawableContinuation(this, drawable, scope, size, null) as suspend CoroutineScope.() -> Drawable)
}
