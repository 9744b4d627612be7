package app.compat

import android.animation.ValueAnimator
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScratchTest {
    @Test
    fun probe() {
        val a = ValueAnimator.ofFloat(0f, 1f).setDuration(400)
        var n = 0
        a.addUpdateListener { n++ }
        a.start()
        repeat(6) {
            val t0 = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            println("PROBE uptime=${SystemClock.uptimeMillis()} frac=${a.animatedFraction} updates=$n wall=${(System.nanoTime() - t0) / 1000000}ms scale=${ValueAnimator.getDurationScale()}")
        }
    }
}
