// Stand-in for Coil's ImageLoader: maps the data to a Uri or File, fetches it (HttpUriLoader for http(s)), decodes it on the IO dispatcher, keeps it in a memory cache and sets it on the target on the main thread.
package app.compat

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

open class PictureLoader(@JvmField val context: Context) : ImageService, LoaderContext {
    private val memoryCache = object : LruCache<CacheKey, Bitmap>(32 shl 20) {
        override fun sizeOf(key: CacheKey, value: Bitmap) = value.byteCount
    }
    // Dispatched, never run inside submit: the caller finishes binding before any listener call.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    // Its lazy call factory and disk cache are unused by this loader's HttpFetcher.
    private val httpLoader = HttpUriLoader(lazyOf(null), lazyOf(null), true)
    private val fileKeys = FileCacheKeyProvider(true)
    private val filePaths = UriPredicate(1)
    private val resourceUris = UriPredicate(0)

    /** Call on the main thread. The target's earlier request is cancelled. */
    override fun submit(request: PictureRequest) {
        val target = request.target
        val tracker = target?.let { RequestTrackers.forView(it) }
        tracker?.let { synchronized(it) { it.currentRequest?.job?.cancel(null) } }
        val options = FetchOptions(request.context)
        val data = map(request.data)
        val key = request.memoryKey ?: CacheKey(if (data is File) fileKeys.cacheKey(data, options) else data.toString())
        val placeholder = request.placeholderKey?.let { memoryCache.get(it) }
            ?.let { LoadedDrawable(context.resources, it) }
            ?: request.placeholderDrawable
            ?: request.placeholderRes.takeIf { it != 0 }?.let { request.context.getDrawable(it) }
        val job = scope.async {
            request.listener?.onStart()
            try {
                val cached = memoryCache.get(key)
                val bitmap = cached ?: withContext(Dispatchers.IO) { decode(fetch(data, options)) }
                memoryCache.put(key, bitmap)
                val drawable = LoadedDrawable(context.resources, bitmap)
                if (target != null) {
                    val transition = request.transition
                    if (cached == null && transition != null) transition.apply(target, drawable) else target.setImageDrawable(drawable)
                }
                LoadResult(drawable, request).also { request.listener?.onLoaded(it) }
            } catch (e: CancellationException) {
                request.listener?.onStop()
                throw e
            } catch (e: Exception) {
                android.util.Log.w("PictureLoader", "Failed to load ${request.data}", e)
                request.listener?.run()
                null
            }
        }
        // The placeholder shows until the job sets the result.
        target?.setImageDrawable(placeholder)
        tracker?.let { synchronized(it) { it.currentRequest = TrackedRequest(job) } }
    }

    private fun map(data: Any?): Any? {
        val uri = when (data) {
            is String -> Uri.parse(data)
            is Uri -> data
            else -> return data
        }
        return if (filePaths.matches(uri)) File(uri.path!!) else uri
    }

    private fun fetch(data: Any?, options: FetchOptions): ByteArray = when {
        data is File -> data.readBytes()
        data is Uri && resourceUris.matches(data) ->
            context.contentResolver.openInputStream(data)?.use { it.readBytes() } ?: throw IOException("No resource $data")
        data is Uri && data.scheme == ContentResolver.SCHEME_CONTENT ->
            context.contentResolver.openInputStream(data)?.use { it.readBytes() } ?: throw IOException("No content $data")
        else -> (httpLoader.load(data, options, this) ?: throw IOException("No fetcher for $data")).fetch()
    }

    private fun decode(bytes: ByteArray): Bitmap =
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Not an image")
}
