/*
 * Each test copies thumbnail and full PNGs for three wallpapers into a fresh temporary directory,
 * writes a manifest listing them, and serves that directory on a free port through the backend.dir
 * and backend.url properties. Each test then launches WallpaperCollectionActivity and drives the
 * Robolectric main looper with waitFor and idle, while the server answers on its own thread. The
 * extension members read the grid's attached rows and cards, so they show only rows that are laid
 * out. The FAQ test stands apart: it hosts FaqAdapter in a plain Activity and lays the list out by
 * hand.
 */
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

/** The wallpaper screen against the backend stand-in serving a manifest of three wallpapers. */
@RunWith(RobolectricTestRunner::class)
class WallpaperScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own directory, which stop
     * deletes.
     */
    private val dir = Files.createTempDirectory("backend").toFile()
    private val collection = File(dir, "files/collections/launcher")
    private lateinit var server: HttpServer

    @Before
    fun serveThreeWallpapers() {
        // A relative path resolves against the working directory, so the tests must run from the
        // project root.
        val images = File("stubs/backend/files/collections/launcher")
        val names = listOf("dunes", "fjord", "meadow")
        // copyTo creates the missing parent folders and throws if a target exists, which cannot
        // happen in a fresh directory.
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

    /**
     * For example, "dunes" becomes
     * {"title":"DUNES","path":"collections/launcher/full/dunes.png","thumbnail":"collections/launcher/thumbs/dunes.png"}
     * under metadata revision 2. A name with no copied files, such as "missing", still gets an
     * entry, so its image requests fail.
     */
    private fun writeManifest(names: List<String>) = File(collection, "manifest.json").writeText(
        JSONObject().put("metadata", JSONObject().put("revision", 2)).put("wallpapers", JSONArray(names.map {
            JSONObject().put("title", it.uppercase()).put("path", "collections/launcher/full/$it.png")
                .put("thumbnail", "collections/launcher/thumbs/$it.png")
        })).toString()
    )

    /**
     * The retry test calls this again with the old port, so the URL the activity already holds
     * works again after the restart.
     */
    private fun serve(port: Int) {
        server = BackendServer.start(port)
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
    }

    private fun launch() = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()

    /** Runs the main looper (advancing its clock by stepMs each round) until the condition holds. */
    private fun waitFor(stepMs: Long = 0, condition: () -> Boolean) {
        // The 15-second limit is wall time, and timing out fails the test with "timed out". With
        // stepMs 0 each round runs only tasks that are already due, without moving the looper
        // clock.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (condition()) return
            // The condition is checked after each idle and before the deadline, so a condition
            // that is already true passes even past the limit.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Only the row views the RecyclerView currently has attached, not every adapter item.
     */
    private val WallpaperCollectionActivity.rows get() = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    /**
     * Message rows such as the about text or the error item are not MaterialCardViews, so they are
     * filtered out here.
     */
    private val WallpaperCollectionActivity.cards get() = rows.filterIsInstance<MaterialCardView>()
    private fun View.thumbnail() = findViewById<ImageView>(R.id.wallpaper_thumbnail)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Requires exactly three cards whose thumbnail drawables are all LoadedDrawable, so a failed
     * or pending image keeps this false.
     */
    private fun WallpaperCollectionActivity.loaded() = cards.size == 3 && cards.all { it.thumbnail().drawable is LoadedDrawable }

    /**
     * resolveAttribute follows references; data then holds the ARGB int when the attribute
     * resolves to a plain colour.
     */
    private fun color(activity: Activity, attr: Int) = TypedValue().also { activity.theme.resolveAttribute(attr, it, true) }.data

    @Test
    fun opensThemedWithTheGridBelowTheToolbar() {
        val activity = launch()
        assertEquals(0xFF202124.toInt(), color(activity, R.attr.onBackgroundColor))
        assertEquals(0xFF202124.toInt(), color(activity, android.R.attr.textColorPrimary))
        assertTrue(activity.backPressedCallback.isEnabled)
        waitFor { activity.loaded() }
        val toolbar = activity.findViewById<View>(R.id.toolbar_background).height
        // If the toolbar background is 112 px high, the grid's top padding must be 120 and its
        // clip bounds must start at 56.
        assertEquals(8 + toolbar, activity.recyclerView.paddingTop)
        assertEquals(toolbar / 2, activity.recyclerView.clipBounds.top)

        // commit() writes at once, so the second launch already sees black_theme enabled.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("black_theme", true).commit()
        assertEquals(0xFF202124.toInt(), color(launch(), R.attr.cardColor))
    }

    @Test
    fun loadsTheManifestIntoTheGrid() {
        val activity = launch()
        waitFor { activity.loaded() }
        // Advances 400 ms of looper time so the loading view has reached alpha 0 before it is
        // checked.
        idle(400)
        assertEquals(listOf("DUNES", "FJORD", "MEADOW"), activity.cards.map { it.text(R.id.wallpaper_name) })
        // The about message is expected as the row after the three cards.
        assertEquals(activity.getString(R.string.wallpapers_about), activity.rows.last().text(R.id.message_text))
        assertEquals(160, (activity.cards[0].thumbnail().drawable as BitmapDrawable).bitmap.width)
        assertEquals(0f, activity.loadingAnimationView.alpha)
        assertTrue(activity.largeFab.hasOnClickListeners())
        assertEquals(0, activity.recyclerView.scrollY)
    }

    @Test
    fun showsTheErrorItemAndRetriesUntilTheServerAnswers() {
        // The port is saved before the server stops, so the first request fails as unreachable.
        val port = server.address.port
        server.stop(0)
        val activity = launch()
        val unreachable = activity.getString(R.string.wallpapers_server_unreachable)
        // 100 ms steps move the looper clock forward so that delayed retries fall due.
        waitFor(100) { activity.rows.any { it.findViewById<TextView>(R.id.message_text)?.text == unreachable } }
        assertTrue(activity.cards.isEmpty())
        // Restarting on the same port lets the retries reach the server, and the unreachable row
        // must then be gone.
        serve(port)
        waitFor(100) { activity.loaded() }
        assertFalse(activity.rows.any { it.findViewById<TextView>(R.id.message_text)?.text == unreachable })
    }

    @Test
    fun otherServerErrorsAreReportedAndLeaveTheGrid() {
        // A manifest that is not valid JSON is a server error of another kind than unreachable.
        File(collection, "manifest.json").writeText("{not json")
        val activity = launch()
        waitFor(100) { ShadowLog.getLogsForTag("ErrorReporter").isNotEmpty() }
        // Ten seconds of looper time pass, and the grid must still have no rows, so no retry has
        // filled it.
        idle(10_000)
        assertEquals(0, activity.recyclerView.childCount)
    }

    @Test
    fun cardsShowThumbnailTitleAndColoursOrTheNoConnectionIcon() {
        // "missing" has no image files, so the third card's thumbnail fails and its info icon
        // shows.
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        // The first wait is for the failed card, the second for the first card's image, because
        // the two loads finish in no fixed order.
        waitFor { activity.cards.size == 3 && activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
        waitFor { activity.cards[0].thumbnail().drawable is LoadedDrawable }
        val card = activity.cards[0]
        val title = card.findViewById<TextView>(R.id.wallpaper_name)
        assertEquals(0xFFFFFFFF.toInt(), title.currentTextColor)
        assertEquals(8f, title.shadowRadius)
        assertTrue(card.findViewById<View>(R.id.scrim_view).background is GradientDrawable)
        assertEquals(0xFFE8EAED.toInt(), card.backgroundTintList!!.defaultColor)
        assertEquals(View.GONE, card.findViewById<View>(R.id.info_icon).visibility)
        assertTrue(card.findViewById<ImageView>(R.id.category_image_view).drawable != null)
    }

    @Test
    fun faqEntriesOpenCloseAndFollowTheirLink() {
        // A plain Activity is enough, since the RecyclerView is never attached to a window and is
        // measured and laid out by hand.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The second item has an empty answer and a null link, which hides its answer and link
        // label.
        val items = listOf(FaqItem("Why?", "Because.", "https://example.org/faq", "Read more"), FaqItem("Link?", "", null, "no target"))
        val list = RecyclerView(activity).apply { adapter = FaqAdapter(items) }
        // Width is exactly 320 px; the height spec 0 means UNSPECIFIED, so measuredHeight covers
        // every row and all items get child views.
        fun layOut() = list.run { measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), 0); layout(0, 0, 320, measuredHeight) }
        layOut()
        val first = list.getChildAt(0)
        assertEquals(View.GONE, first.findViewById<View>(R.id.body).visibility)
        first.findViewById<View>(R.id.header_container).performClick()
        // Expanding changes the row's height, so the list is laid out again before its state is
        // read.
        layOut()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.body).visibility)
        assertEquals(180f, first.findViewById<View>(R.id.expand_indicator).rotation)
        first.findViewById<View>(R.id.link_container).performClick()
        // Following the link must start an ACTION_VIEW intent, which the shadow records instead of
        // launching.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        first.findViewById<View>(R.id.header_container).performClick()
        assertEquals(View.GONE, first.findViewById<View>(R.id.body).visibility)
        val second = list.getChildAt(1)
        assertEquals(View.GONE, second.findViewById<View>(R.id.answer_text).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.link_label_text).visibility)
    }

    /**
     * Waits for card 1 to load, taps it, then steps 50 ms at a time until the expanded view holds
     * a bitmap 640 px high and the small button is shown; it returns the tapped card.
     */
    private fun openPreview(activity: WallpaperCollectionActivity): View {
        waitFor { activity.cards.size == 3 && activity.cards[1].thumbnail().drawable is LoadedDrawable }
        val card = activity.cards[1]
        card.performClick()
        waitFor(50) { (activity.expandedWallpaperView.drawable as? BitmapDrawable)?.bitmap?.height == 640 && activity.smallFab.isShown }
        return card
    }

    @Test
    fun tappingALoadedCardOpensThePreviewAndAnUnloadedOneDoesNot() {
        writeManifest(listOf("dunes", "fjord", "missing"))
        val activity = launch()
        val card = openPreview(activity)
        assertSame(card.thumbnail(), activity.thumbnailView)
        assertEquals(View.VISIBLE, activity.expandedWallpaperView.visibility)
        assertTrue(activity.backgroundDrawable is LoadedDrawable && activity.isRefreshing)
        assertTrue(activity.backPressedCallback.isEnabled && !activity.selectionEnabled)
        // A second tap while the preview is open must not replace the thumbnail the preview came
        // from.
        activity.cards[0].performClick()
        assertSame(card.thumbnail(), activity.thumbnailView)

        // Back closes the preview; 400 ms of looper time lets the close finish before the unloaded
        // card is tried.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(400)
        waitFor { activity.cards[2].findViewById<View>(R.id.info_icon).visibility == View.VISIBLE }
        // Tapping a card whose thumbnail failed leaves the preview hidden and selection still
        // enabled.
        activity.cards[2].performClick()
        idle(400)
        assertEquals(View.INVISIBLE, activity.expandedWallpaperView.visibility)
        assertTrue(activity.selectionEnabled && !activity.backPressedCallback.isEnabled)
    }

    @Test
    fun aPreviewWhoseImageFailsBeforeTheRevealEndsLeavesNoControls() {
        // Only the full image is removed, so the card's thumbnail still loads but the preview's
        // image request fails.
        File(collection, "full/fjord.png").delete()
        val activity = launch()
        waitFor { activity.cards.size == 3 && activity.cards[1].thumbnail().drawable is LoadedDrawable }
        activity.cards[1].performClick()
        // The back callback turns off once the failed preview is dropped.
        waitFor { !activity.backPressedCallback.isEnabled }
        idle(400)
        assertTrue(activity.largeFab.visibility != View.VISIBLE && activity.smallFab.visibility != View.VISIBLE)
        // The status bars keep their light appearance, as no dark preview controls were shown.
        assertTrue(activity.window.insetsController!!.systemBarsAppearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0)
    }

    @Test
    fun showControlsShowsTheButtonsOnDarkBarsWhereWallpapersMayBeSet() {
        val activity = launch()
        openPreview(activity)
        // The large button must write a non-empty wallpaper file through the theme controller; the
        // small button then goes away.
        activity.largeFab.performClick()
        waitFor { activity.smallFab.visibility == View.GONE }
        assertTrue((activity.getThemeController() as ThemeControllerImpl).wallpaperFile!!.length() > 0)

        activity.showControls(true)
        assertTrue(activity.largeFab.visibility == View.VISIBLE && activity.smallFab.visibility == View.VISIBLE)
        assertTrue(activity.loadingAnimationView.isAnimating)
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        // Both light-bar flags must be clear, so the bars are dark behind the controls.
        assertEquals(0, activity.window.insetsController!!.systemBarsAppearance and light)

        // With setting wallpapers disallowed, only the small button may appear; the large one
        // stays gone.
        shadowOf(activity.getSystemService(UserManager::class.java)).setUserRestriction(Process.myUserHandle(), UserManager.DISALLOW_SET_WALLPAPER, true)
        activity.collapseWallpaper()
        activity.showControls(false)
        assertEquals(View.GONE, activity.largeFab.visibility)
        assertEquals(View.VISIBLE, activity.smallFab.visibility)
    }

    @Test
    fun backClosesThePreviewAndThenTheScreen() {
        val activity = launch()
        openPreview(activity)
        // The first back hides both buttons and turns off the callback at once, while the expanded
        // image stays visible until its close finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.largeFab.visibility == View.GONE && activity.smallFab.visibility == View.GONE)
        assertFalse(activity.backPressedCallback.isEnabled)
        assertEquals(View.VISIBLE, activity.expandedWallpaperView.visibility)
        // After 300 ms the expanded view is hidden and its scale is back to 1.
        idle(300)
        assertEquals(View.INVISIBLE, activity.expandedWallpaperView.visibility)
        assertEquals(1f, activity.expandedWallpaperView.scaleX)
        // With the callback off, back reaches the fallback and finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        // On a fresh activity with no preview open, collapseWallpaper must still hide a visible
        // expanded view.
        val other = launch()
        other.expandedWallpaperView.visibility = View.VISIBLE
        other.collapseWallpaper()
        assertEquals(View.INVISIBLE, other.expandedWallpaperView.visibility)
    }
}
