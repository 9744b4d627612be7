package dralalio.launcher.theming.wallpapers

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.Process
import android.os.UserManager
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.compat.FaqAdapter
import app.compat.FaqItem
import app.compat.LoadedDrawable
import backend.BackendServer
import com.google.android.material.card.MaterialCardView
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeControllerImpl
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** W1–W8: the wallpaper screen against the backend stand-in serving a manifest of three wallpapers. */
@RunWith(RobolectricTestRunner::class)
class WallpaperFlakeScratchTest {
    private val dir = Files.createTempDirectory("backend").toFile()
    private val collection = File(dir, "files/collections/launcher")
    private lateinit var server: HttpServer

    @Before
    fun serveThreeWallpapers() {
        val images = File("stubs/backend/files/collections/launcher")
        val names = listOf("dunes", "fjord", "meadow")
        for (name in names) for (kind in listOf("thumbs", "full")) File(images, "$kind/$name.png").copyTo(File(collection, "$kind/$name.png"))
        writeManifest(names)
        System.setProperty("backend.dir", dir.path)
        serve(0)
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("backend.url")
        System.clearProperty("backend.dir")
        dir.deleteRecursively()
    }

    private fun writeManifest(names: List<String>) = File(collection, "manifest.json").writeText(
        JSONObject().put("metadata", JSONObject().put("revision", 2)).put("wallpapers", JSONArray(names.map {
            JSONObject().put("title", it.uppercase()).put("path", "collections/launcher/full/$it.png")
                .put("thumbnail", "collections/launcher/thumbs/$it.png")
        })).toString()
    )

    private fun serve(port: Int) {
        server = BackendServer.start(port)
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
    }

    private var current: WallpaperCollectionActivity? = null
    private fun launch() = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get().also { current = it }

    /** Runs the main looper (advancing its clock by stepMs each round) until the condition holds. */
    private fun waitFor(stepMs: Long = 0, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out " + current?.let { a -> a.cards.map { it.text(R.id.wallpaper_name) + " " + it.findViewById<View>(R.id.info_icon).visibility + " " + it.thumbnail().drawable + " " + app.compat.RequestTrackers.forView(it.thumbnail()).currentRequest?.job } } + ShadowLog.getLogs().filter { it.tag == "PictureLoader" }.map { it.msg + it.throwable } + Thread.getAllStackTraces().filter { it.key.name.contains("DefaultDispatcher") }.map { it.value.take(8).toList() })
            Thread.sleep(10)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val WallpaperCollectionActivity.rows get() = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    private val WallpaperCollectionActivity.cards get() = rows.filterIsInstance<MaterialCardView>()
    private fun View.thumbnail() = findViewById<ImageView>(R.id.wallpaper_thumbnail)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun WallpaperCollectionActivity.loaded() = cards.size == 3 && cards.all { it.thumbnail().drawable is LoadedDrawable }

    private fun color(activity: Activity, attr: Int) = TypedValue().also { activity.theme.resolveAttribute(attr, it, true) }.data

    @Test
    fun repeat0() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat1() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat2() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat3() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat4() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat5() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat6() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat7() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat8() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat9() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat10() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
    @Test
    fun repeat11() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
    }
}
