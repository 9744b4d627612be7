/*
 * Tests bottom sheets, card binders and the error screen. Each sheet test fills a SheetHost with
 * content, attaches it to a SheetManager and reads the newest dialog's decor view, so assertions
 * see the views the dialog really shows. Card binders are invoked on hand-built layouts that carry
 * the ids they look up. The error screen tests drive ErrorScreenState with the ScreenController
 * from the graph. Dismissal is checked through dialog.isShowing.
 */
package app.compat

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Bottom sheets and their contents, card binders and the error screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsSheetsTest {
    /**
     * Scope context on the main dispatcher for the card binders.
     */
    private val scope = ScopeContext(app, Dispatchers.Main)

    /**
     * Returns the sheet together with the decor view of the latest dialog. This relies on attachTo
     * showing a dialog.
     */
    private fun shown(content: GenerateState): Pair<SheetHost, View> {
        val sheet = SheetHost(app, null)
        sheet.fill(content).attachTo(SheetManager())
        return sheet to ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun sheetShowsItsEntriesInOrderAndButtonsAct() {
        var clicked: Any? = null
        var toggled: Any? = null
        var state: Boolean? = null
        // The builder adds the title, message, positive button, toggle pair and switch in that
        // order, and the decorations indices below follow it.
        val (sheet, view) = shown(action {
            (it as BottomSheetBuilder).apply {
                setTitle("Title")
                addMessage("Hello", true)
                addPositiveButton("Go", "now", action { s -> clicked = s })
                addToggleButtons(true, { state = it }, action { v -> toggled = v })
                addSwitch("wifi", "Wi-Fi", null, null, null, false, true)
            }
        })
        val builder = sheet.builder
        // A title can be set only once; a second call throws.
        assertThrows(IllegalArgumentException::class.java) { builder.setTitle("Again") }
        // The positive button joins its two texts with a newline, and the toggle pair shows two
        // labels.
        assertEquals(listOf("Title", "Hello", "Go\nnow", "Keep enabled", "Disable", "Wi-Fi"), texts(view))
        (builder.decorations[3] as ButtonItem).listener.invoke(sheet)
        // Running the toggle item's listener reports false both to the state callback and to the
        // toggle action.
        assertEquals(false, state)
        assertEquals(false, toggled)
        // Keeps the switch item so the test can show that the refresh builds a new one.
        val switch = builder.decorations[4]
        view.withText("Wi-Fi")!!.performClick()
        // Refreshing by key rebuilds the switch item.
        builder.refreshItems("wifi")
        assertNotSame(switch, builder.decorations[4])
        // The reloaded switch stays as the user turned it.
        assertFalse((builder.decorations[4] as PayloadItem).checked)
        view.withText("Go\nnow")!!.performClick()
        // The positive action receives the sheet, and then the dialog closes.
        assertSame(sheet, clicked)
        assertFalse(sheet.dialog.isShowing)
    }

    @Test
    fun deepLinkCheckSaysItNeedsAndroid12() {
        val (_, view) = shown(DeepLinksCheckAction.INSTANCE)
        // The sheet shows a title and the Android 12 notice and nothing else.
        assertEquals(listOf("Check app links", "Cannot check that on below Android 12"), texts(view))
    }

    @Test
    fun unknownErrorSheetExplainsAndOkCloses() {
        val (sheet, view) = shown(UnknownErrorDialogAction.INSTANCE)
        assertEquals(listOf("Unknown error. This command is not allowed in versions from Google Play.", "OK"), texts(view))
        // OK dismisses the dialog.
        view.withText("OK")!!.performClick()
        assertFalse(sheet.dialog.isShowing)
    }

    @Test
    fun clockPickerMarksTheCurrentStyleAndPicksAnother() {
        // Style 1 is stored, so the second frame should be marked.
        prefs.edit().putInt(ClockPreview.KEY_STYLE, 1).commit()
        val preview = ClockPreview(app, prefs)
        val (sheet, _) = shown(action {})
        val grid = GridLayout(app).apply { id = R.id.clockOptionsGridLayout }
        // The binder fills the grid with one option per style, four here.
        LauncherCardBinder(preview.state.styleId, preview, sheet.builder).invoke(ClockTitleResult(scope), FrameLayout(app).apply { addView(grid) })
        val frames = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<View>(R.id.textContainer) }
        // Only the current style's frame has a background.
        assertEquals(listOf(false, true, false, false), frames.map { it.background != null })
        assertEquals(preview.state.timeText, grid.getChildAt(0).findViewById<TextView>(R.id.timeTextView).text)
        // Each style shows in its own typeface.
        assertEquals(4, (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.timeTextView).typeface }.toSet().size)
        // Tapping the fourth frame stores style 3 and closes the sheet.
        frames[3].performClick()
        assertEquals(3, prefs.getInt(ClockPreview.KEY_STYLE, 0))
        assertFalse(sheet.dialog.isShowing)
    }

    @Test
    fun videoCardPlaysAndPassesTaps() {
        val card = FrameLayout(app)
        val video = VideoView(app).apply { id = R.id.video_view }
        val play = AppCompatImageView(app).apply { id = R.id.centered_image_view }
        val logo = AppCompatImageView(app).apply { id = R.id.bottom_right_image_view }
        listOf(video, play, logo).forEach(card::addView)
        var tapped: Any? = null
        val handler = object : TwoArgFunction {
            override fun invoke(a: Any?, b: Any?): Any? = Unit.also { tapped = b }
        }
        // The 7 given to the binder becomes the resource part of the video URI, after the package
        // name.
        LauncherCardBinder(handler, 7, SheetHost(app, null).fill(action {}), 0).invoke(VideoTitleResult(scope), card)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the binder finish setting the outline and both images.
        assertTrue(video.clipToOutline && play.drawable is ShadowDrawable && logo.drawable != null)
        assertEquals("android.resource://dralalio.launcher/7", shadowOf(video).videoPath)
        card.performClick()
        // The tap passes the card view to the handler as its second argument.
        assertSame(card, tapped)
    }

    @Test
    fun sizeCallbackGivesTheStyledSizeInDp() {
        prefs.edit().putFloat("clock", 1.5f).commit()
        val spec = LayoutSpec()
        LauncherCardBinder(DefaultStyleProvider(prefs), 40, graph<WidgetHost>(), 2).invoke(StyleTarget("clock", 1f), spec)
        // The stored scale 1.5 under key clock, applied to 40 and the target's 1f, gives 40 × 1.5
        // × 1 = 60.
        assertEquals(60, spec.size)
    }

    @Test
    fun errorScreensOfferRetryOrSignOut() {
        val host = ScreenHost(app, MainScope())
        val controller = graph<ScreenController>()
        // The default listener shows the retry layout and sets an error on the controller.
        var view = ErrorScreenState(host, controller, graph<ErrorActionListener>()).show()
        assertEquals(listOf("No connection", "Check your internet connection and try again.", "Retry"), texts(view))
        assertNotNull(controller.error)
        // Retry clears the controller's error.
        view.findViewById<View>(R.id.error_button).performClick()
        assertNull(controller.error)
        FeatureFlags.showRetryButton = false
        view = ErrorScreenState(host, controller, graph<ErrorActionListener>()).show()
        // The flag is global, so it is restored at once to keep other tests unaffected.
        FeatureFlags.showRetryButton = true
        assertEquals(View.GONE, view.findViewById<View>(R.id.error_button).visibility)
        var signedOut = false
        // A SignOutAction listener swaps retry for a sign-out button.
        view = ErrorScreenState(host, controller, SignOutAction { signedOut = true }).show()
        view.withText("Sign out")!!.performClick()
        assertTrue(signedOut)
    }
}
