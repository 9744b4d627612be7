/*
 * Tests picture loading under Robolectric, both end to end and piece by piece. The load helper
 * submits a request that targets a fresh ImageView, then pumps the main looper until the view
 * shows a LoadedDrawable. The first test loads an https URL while a local BackendServer runs with
 * its address in the backend.url property, then loads a temp-file path. It then probes
 * HttpUriLoader, FileCacheKeyProvider and UriPredicate directly. The second test checks which URI
 * shapes each UriPredicate mode accepts.
 */
package app.compat

import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import backend.BackendServer
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The image loader maps, keys and fetches http(s) URLs and file paths through HttpUriLoader, FileCacheKeyProvider and UriPredicate. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val png = File("stubs/backend/files/collections/launcher/thumbs/dunes.png")

    /**
     * Idles the main looper every 10 ms until the view holds a LoadedDrawable or 10 seconds pass.
     * On timeout the view comes back as it is, so the caller's type assertion fails, not this
     * helper.
     */
    private fun load(source: Any): ImageView {
        val view = ImageView(context)
        PictureLoaders.loaderFor(context).submit(PictureRequestBuilder(context).apply { this.source = source; into(view) }.build())
        val end = System.currentTimeMillis() + 10_000
        while (view.drawable !is LoadedDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return view
    }

    @Test
    fun loadsHttpUrlsAndFilePathsWithTheirKeys() {
        // Port 0 lets the server take any free port, and the real port is read back from its
        // address for the property.
        val server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
        try {
            assertTrue(load("https://wallpapers.example/collections/launcher/thumbs/dunes.png").drawable is LoadedDrawable)
        } finally {
            // Both are undone in finally, so a failed load leaves neither the server nor the
            // property behind for later code.
            server.stop(0)
            System.clearProperty("backend.url")
        }
        // The stub PNG's bytes are copied so that a plain absolute file path is what gets loaded.
        val file = Files.createTempFile("image", ".png").toFile().apply { writeBytes(png.readBytes()) }
        assertTrue(load(file.path).drawable is LoadedDrawable)

        // With both lazy dependencies null, the URI scheme alone decides the result: http yields
        // an HttpFetcher and content yields null.
        val loader = HttpUriLoader(lazyOf(null), lazyOf(null), true)
        val options = FetchOptions(context)
        assertTrue(loader.load(Uri.parse("http://host/a.png"), options, PictureLoaders.loaderFor(context)) is HttpFetcher)
        assertNull(loader.load(Uri.parse("content://host/a.png"), options, PictureLoaders.loaderFor(context)))

        // With the flag on, the key is the path, a colon and lastModified, so a rewritten file
        // gets a new key; with it off, the key is the bare path. A missing file reports
        // lastModified 0, giving "/no/such.png:0".
        assertEquals("${file.path}:${file.lastModified()}", FileCacheKeyProvider(true).cacheKey(file, options))
        assertEquals(file.path, FileCacheKeyProvider(false).cacheKey(file, options))
        assertEquals("/no/such.png:0", FileCacheKeyProvider(true).cacheKey(File("/no/such.png"), options))
    }

    @Test
    fun tellsFilePathsAndResourceUrisApart() {
        // Mode 1 accepts absolute paths and file URIs, but not file URIs under /android_asset. It
        // rejects relative names and http(s).
        val files = UriPredicate(1)
        assertTrue(files.matches(Uri.parse("/sdcard/a.png")))
        assertTrue(files.matches(Uri.parse("file:///data/a.png")))
        assertFalse(files.matches(Uri.parse("file:///android_asset/a.png")))
        assertFalse(files.matches(Uri.parse("a.png")))
        assertFalse(files.matches(Uri.parse("https://host/a.png")))
        // Mode 0 accepts an android.resource URI with a type and name path. It rejects one whose
        // path is a bare number, and it rejects file URIs.
        val resources = UriPredicate(0)
        assertTrue(resources.matches(Uri.parse("android.resource://dralalio.launcher/drawable/icon")))
        assertFalse(resources.matches(Uri.parse("android.resource://dralalio.launcher/123")))
        assertFalse(resources.matches(Uri.parse("file:///data/a.png")))
    }
}
