/*
 * Drives the resize dialog that positions a widget between two bars. A stub ScopeProvider supplies
 * the clock widget's view and a bottom position of 150. A page lists a search item and the clock,
 * and a header gives the height and two limits. The test drags the padding bar with hand-made
 * touch events and settles animations by idling the looper. It then checks that the widget
 * follows, that undo restores the bar and that a dismiss tap detaches and destroys the dialog.
 */
package app.compat

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import dralalio.launcher.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The resize dialog's two bars, their undo and the dismiss tap. */
@RunWith(RobolectricTestRunner::class)
class HomeResizeDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Builds a MotionEvent at x 10 with the given y and event time and a down time of 0, and hands
     * it straight to the listener's onTouch.
     */
    private fun touch(listener: UndoTouchListener, view: View, action: Int, y: Float, at: Long) =
        listener.onTouch(view, MotionEvent.obtain(0, at, action, 10f, y, 0))

    @Test
    fun barsFollowADragSettleAndUndo() {
        val screen = FrameLayout(activity)
        val widget = View(activity)
        screen.addView(widget, FrameLayout.LayoutParams(200, 100).apply { topMargin = 50 })
        activity.setContentView(screen)
        idle(0)
        val source = object : ScopeProvider {
            // Only the key "clock" has a widget view; any other key gives null.
            override fun widgetViewFor(key: Any?) = if (key == "clock") widget else null
            override fun getBottomPosition() = object : ValueProvider {
                override fun invoke(): Any? = null
                override fun provide(key: Any?): Any? = 150
            }
        }
        val page = PackSource(IconPackManager(activity, activity.getSharedPreferences("p", 0)))
        page.root = ListResult(listOf(ItemEntry("search"), ItemEntry("clock")), null)
        val header = HeaderSource("h").apply {
            top = 400
            first = HeaderSource("a").apply { limit = 100 }
            second = HeaderSource("b").apply { limit = 120 }
        }
        val params = ListParamsImpl()
        // The dialog is built before its root is attached. Idling 500 ms afterwards lets its first
        // layout and animations finish.
        val dialog = UndoTouchListener(null, DialogArgs(activity, header), null, { null }, params, source, page)
        screen.addView(dialog.root)
        idle(500)
        assertEquals(ScrollMode.SMOOTH_SCROLL_TO_TOP, params.scrollHolder.scrollMode)
        // maxY = 400 - 120 - 36 = 244, so the padding bar rests with its centre at 208.
        val padding = dialog.root.findViewById<View>(R.id.resize_handle_padding)
        val bars = dialog.layoutListener
        val handle = dialog.resizeHandle!!
        assertEquals(1, handle.position)
        // The view's y of 172 is 36 px above the centre of 208 given in the comment above.
        assertEquals(172f, padding.y, 0.5f)
        assertFalse(bars.undoVisible)

        touch(dialog, padding, MotionEvent.ACTION_DOWN, 200f, 0)
        // A down event alone leaves the handle inactive.
        assertFalse(handle.active)
        touch(dialog, padding, MotionEvent.ACTION_MOVE, 150f, 50)
        // Moving 50 px up moves the bar by the same amount at once, from 172 to 122, without
        // waiting for an animation.
        assertEquals(122f, padding.y, 0f)
        idle(1000)
        // The widget keeps its centre 108 px above the padding bar's: 158 - 108 - 50 = 0.
        assertEquals(0f, widget.y, 1f)
        touch(dialog, padding, MotionEvent.ACTION_UP, 150f, 100)
        idle(2000)
        // After release the bar stays at 122, the handle turns active and the undo target shows.
        assertEquals(122f, padding.y, 1f)
        assertTrue(bars.undoVisible)
        assertTrue(handle.active)
        assertEquals(View.VISIBLE, bars.undoTouchTarget.visibility)

        // Undo animates the bar back to 172 and hides the target with GONE.
        bars.undoTouchTarget.performClick()
        idle(2000)
        assertEquals(172f, padding.y, 1f)
        assertFalse(bars.undoVisible)
        assertEquals(View.GONE, bars.undoTouchTarget.visibility)

        dialog.root.findViewById<View>(R.id.dismiss_view).performClick()
        val tappedAt = SystemClock.uptimeMillis()
        // Runs tasks one at a time until the root is detached. The dismissal must take at least
        // 250 ms of looper time.
        while (dialog.root.parent != null) shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(SystemClock.uptimeMillis() - tappedAt >= 250)
        assertTrue(dialog.destroyed)
    }
}
