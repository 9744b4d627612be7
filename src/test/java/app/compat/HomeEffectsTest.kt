/*
 * Drives the home screen's animated effects on a Robolectric activity. Each effect runs in a
 * coroutine launched on one shared MainScope. Several effects animate endlessly, so stepUntil
 * advances the main looper one task at a time until a condition holds. The fling helper wraps the
 * haptics manager so each effect it creates logs its requested scale in ticks, letting tests check
 * the strength sequence. All effects share one preferences file, and the coin flip keeps its count
 * there.
 */
package app.compat

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The floating button's fling, the coin flip, the icon flip and the slideshow. */
@RunWith(RobolectricTestRunner::class)
class HomeEffectsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("effects", 0)
    private val scope = MainScope()

    /**
     * Moves the main looper's clock forward by the given time and runs every task that becomes
     * due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // Robolectric runs every frame at once when idling, so endless animations are stepped task by task.
    private fun stepUntil(done: () -> Boolean) {
        // Gives up after 20000 tasks with an AssertionError, so a condition that is never met
        // fails the test instead of hanging it.
        repeat(20000) {
            if (done()) return
            Thread.sleep(0, 100000)
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        throw AssertionError("not reached")
    }

    // The scale each haptic tick was asked for (null: the default strength).
    private val ticks = mutableListOf<Any?>()

    /**
     * Places a 100 by 100 px button 300 px below the top of a fresh layout and launches the fling.
     * Returns at once with the button, the controller's event log and a reader for the result,
     * which stays null until the coroutine finishes.
     */
    private fun fling(velocity: Float, isDismiss: Boolean): Triple<FloatingActionButton, List<String>, () -> Boolean?> {
        val fab = FloatingActionButton(activity)
        fab.setImageDrawable(ColorDrawable(Color.GREEN))
        activity.setContentView(FrameLayout(activity).apply {
            addView(fab, FrameLayout.LayoutParams(100, 100).apply { topMargin = 300 })
        })
        idle(0)
        val events = mutableListOf<String>()
        // Logs the start and end callbacks so tests can check which of them fire.
        val controller = object : FlingController {
            override fun onFlingStart() { events += "start" }
            override fun onFlingEnd() { events += "end" }
        }
        var result: Boolean? = null
        val manager = HapticFeedbackManager(activity, prefs)
        // Delegates to the real manager, then logs the scale the provider gives for the spec; null
        // stands for the default strength.
        val haptics = object : AppConfig {
            override fun createEffect(spec: HapticEffectSpec, provider: GenerateState) =
                manager.createEffect(spec, provider).also { ticks += provider.invoke(spec) }
        }
        val action = CloseAction(R.drawable.ic_ip_app_dralalio_launcher, null, false)
        scope.launch {
            result = showFabAnimation(velocity, prefs, haptics, this, controller, action,
                IconCache(), ColorPalette(Color.BLUE, Color.WHITE), fab, isDismiss)
        }
        return Triple(fab, events, { result })
    }

    @Test
    fun aShortFlingTicksAndFlipsBack() {
        // A negative velocity throws the button upward. At 1000 px/s the throw is short, so the
        // button lands back and the result is false.
        val (fab, events, result) = fling(-1000f, isDismiss = false)
        val original = fab.drawable
        // Waits first for the icon flip to swap the drawable, then for the end, so the flip is
        // seen while it is running.
        stepUntil { fab.drawable !== original }
        stepUntil { result() != null }
        assertEquals(false, result())
        assertEquals(listOf("start", "end"), events)
        assertSame(original, fab.drawable)
        assertEquals(0f, fab.translationY, 0f)
        assertEquals(0f, fab.rotationX, 0f)
        // (1000 px/s / 12000)^0.8 for the throw, half of it on landing, then the default tick.
        assertEquals(3, ticks.size)
        assertEquals(0.137f, ticks[0] as Float, 0.001f)
        assertEquals(ticks[0] as Float / 2, ticks[1] as Float, 1e-6f)
        // The third tick has no scale of its own, so the provider returns null for it.
        assertEquals(null, ticks[2])
    }

    @Test
    fun aFlingOffTheTopHidesTheButtonForFiveSeconds() {
        // At 20000 px/s with isDismiss true the button leaves the screen. The result is true, only
        // start is reported and a single tick is asked for.
        val (fab, events, result) = fling(-20000f, isDismiss = true)
        val original = fab.drawable
        stepUntil { fab.drawable !== original }
        stepUntil { result() != null }
        assertEquals(true, result())
        assertEquals(listOf("start"), events)
        assertEquals(0f, fab.alpha, 0f)
        assertEquals(1, ticks.size)
        val flungAt = SystemClock.uptimeMillis()
        // The button fades back in by itself, no sooner than 5000 ms of looper time after the
        // fling ended.
        stepUntil { fab.alpha == 1f }
        assertTrue(SystemClock.uptimeMillis() - flungAt >= 5000)
        assertEquals(0f, fab.rotationX, 0f)
        // It comes back with its own icon.
        assertSame(original, fab.drawable)
    }

    @Test
    fun theCoinFlipCountsAndSpinsUntilCancelled() {
        val view = ImageView(activity)
        // The coroutine keeps flipping until its job is cancelled.
        val job = scope.launch { CoinFlipCoroutine(prefs, Color.RED, CoinSource(1f), view)(this) }
        val faces = mutableSetOf<Boolean>()
        stepUntil {
            // Records whether each drawable seen is the app icon or the other face, so the loop
            // ends once both sides have shown.
            view.drawable?.let { faces += it is AppIconDrawable }
            faces.size == 2
        }
        // One run raises the stored count by one. The second run below brings it to 2, so the
        // count persists across runs.
        assertEquals(1, prefs.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0))
        assertEquals(setOf(true, false), faces)
        job.cancel()
        idle(0)
        assertTrue(job.isCompleted)
        // After cancelling, the rotation stays where it stopped even when 500 ms pass, so
        // cancelling also halts the animation.
        val angle = view.rotationX
        idle(500)
        assertEquals(angle, view.rotationX, 0f)
        val again = scope.launch { CoinFlipCoroutine(prefs, Color.RED, CoinSource(1f), view)(this) }
        stepUntil { prefs.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0) == 2 }
        again.cancel()
    }

    @Test
    fun theIconFlipSwapsOnceAtAQuarterAndBackAtThreeQuarters() {
        val view = ImageView(activity)
        val placeholder = ColorDrawable(Color.GRAY)
        val icon = ColorDrawable(Color.RED)
        var swaps = 0
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400)
        // The host's callback increments swaps, and only one call is expected over the whole
        // animation. Between the two swap points the view shows the placeholder mirrored with
        // scaleX -1.
        animator.addUpdateListener(DrawableSwapListener(view, SwapHost(placeholder, icon) { swaps++ }, SwapState()))
        animator.start()
        // Waits until the fraction lies between 0.3 and 0.7, inside the quarter-to-three-quarters
        // window, before checking the placeholder.
        stepUntil { animator.animatedFraction in 0.3f..0.7f }
        assertSame(placeholder, view.drawable)
        assertEquals(-1f, view.scaleX, 0f)
        stepUntil { !animator.isRunning }
        assertSame(icon, view.drawable)
        assertEquals(1f, view.scaleX, 0f)
        assertEquals(1, swaps)
    }

    @Test
    fun theSlideshowShowsEachSlideInTurn() {
        val caption = TextView(activity)
        val image = ImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(caption); addView(image) })
        val slides = listOf(
            Slide("A", R.drawable.nld_tex_coral_gradient_lossless),
            Slide("B", R.drawable.nld_tex_opal_gradient_lossless)
        )
        // Runs the slideshow over two slides. The captions come back as A, B, A, so it starts over
        // after the last slide.
        scope.launch { SlideshowRunner(caption, image, ImageLoader(activity, slides), FrameLoader())(this) }
        val shown = mutableListOf<String>()
        stepUntil {
            val text = caption.text.toString()
            // Only changes of caption are recorded, so a slide held over many frames counts once.
            if (text.isNotEmpty() && shown.lastOrNull() != text) shown += text
            shown.size == 3
        }
        assertEquals(listOf("A", "B", "A"), shown)
        assertTrue(image.drawable != null)
        // With no slides, the runner's coroutine finishes by itself.
        val empty = scope.launch { SlideshowRunner(caption, image, ImageLoader(activity, emptyList()), FrameLoader())(this) }
        stepUntil { empty.isCompleted }
        // Cancelling the shared scope also stops the first slideshow, which would otherwise keep
        // running.
        scope.cancel()
    }
}
