/*
 * Each run counts its own launch in SharedPreferences, then spins an ImageView about its X axis
 * until the scope is cancelled. It raises the stored count, builds a coin drawable labelled with
 * that count, and pairs it with the tinted launcher icon in a random order. The loop then runs
 * four quarter-turn animations one after another. Each is wrapped in suspendCancellableCoroutine
 * so the coroutine waits for its animator. The front and back drawables go to FlipListener on the
 * turns that end at 90°.
 */
package app.compat

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import dralalio.launcher.R
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CoinFlipCoroutine(
    val preferences: SharedPreferences,
    val tint: Int,
    val coinSource: CoinSource,
    val coinView: ImageView
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The count is read, incremented and written back before any animation. A stored 4 becomes
        // 5 and the coin shows "5"; a missing key starts from 0, giving 1.
        var flipCount = preferences.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0)
        flipCount++
        preferences.edit {
            putInt("dralalio.launcher.key.COIN_FLIP_COUNT", flipCount)
        }

        val nextCoin = CoinFactory.createCoin(
            text = "$flipCount",
            filter = TintFilter(tint, 0),
            scale = 1f,
            invert = false,
            coinSource = coinSource,
            textSize = 20
        )
        var frontCoin: Drawable =
            AppIconDrawable(coinView.context, R.drawable.ic_ip_app_dralalio_launcher).apply {
                setTint(tint)
            }
        var backCoin: Drawable = nextCoin
        // When true, the counter coin faces first and the icon second; otherwise the icon leads.
        val initialRoll = Random.nextBoolean()
        if (initialRoll) {
            backCoin = frontCoin
            frontCoin = nextCoin
        }
        // The upper bound of nextLong is exclusive, so each quarter turn lasts 40 to 119 ms, fixed
        // for the whole run.
        val flipDuration = Random.nextLong(-40L, 40L) + 80L
        // Keep turning the coin in quarter turns until the scope is cancelled
        while (scope.isActive) {
            // This turns 0° to 90° and suspends until the continuation resumes. Cancelling the
            // coroutine cancels the animator, so the view stops mid-turn and the loop exits by
            // cancellation.
            suspendCancellableCoroutine<Unit> { continuation ->
                val animator = ObjectAnimator.ofFloat(
                    coinView,
                    View.ROTATION_X,
                    0f, 90f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = flipDuration
                    addListener(FlipListener(continuation, coinView, frontCoin, 0))
                    start()
                }
                continuation.invokeOnCancellation {
                    animator.cancel()
                }
            }

            // This starts from -90° so the second half of the turn carries on from the edge
            // instead of rewinding.
            suspendCancellableCoroutine<Unit> { continuation ->
                val animator = ObjectAnimator.ofFloat(
                    coinView,
                    View.ROTATION_X,
                    -90f, 0f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = flipDuration
                    addListener(FlipEndListener(continuation, 1))
                    start()
                }
                continuation.invokeOnCancellation {
                    animator.cancel()
                }
            }

            // Same quarter turn as the first, but this one hands the back drawable to
            // FlipListener.
            suspendCancellableCoroutine<Unit> { continuation ->
                val animator = ObjectAnimator.ofFloat(
                    coinView,
                    View.ROTATION_X,
                    0f, 90f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = flipDuration
                    addListener(FlipListener(continuation, coinView, backCoin, 1))
                    start()
                }
                continuation.invokeOnCancellation {
                    animator.cancel()
                }
            }

            suspendCancellableCoroutine<Unit> { continuation ->
                val animator = ObjectAnimator.ofFloat(
                    coinView,
                    View.ROTATION_X,
                    -90f, 0f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = flipDuration
                    addListener(FlipEndListener(continuation, 2))
                    start()
                }
                continuation.invokeOnCancellation {
                    animator.cancel()
                }
            }
        }
    }
}
