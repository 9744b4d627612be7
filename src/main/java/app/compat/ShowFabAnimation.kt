/*
 * Throws a floating action button upward under simulated gravity, shows a resolved action icon
 * while it flies, and then either lets it vanish off the top edge or settles it and flips it back
 * to its original drawable. showFabAnimation runs these stages in order and suspends at each wait:
 * a haptic tick, the fling-start callback, the physics run until its end listener fires, and then
 * either the dismiss branch or the settle, pause, flip-out and flip-in animators. It returns true
 * only when the button was flung off screen, and false when no style resolves or the button comes
 * back.
 */
package app.compat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import dralalio.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.absoluteValue
import kotlin.math.pow

@Suppress("NestedBlockDepth", "LongMethod")
suspend fun showFabAnimation(
    velocity: Float,
    preferences: SharedPreferences,
    haptics: AppConfig,
    scope: CoroutineScope,
    controller: FlingController,
    config: CloseAction,
    cache: IconCache,
    palette: ColorPalette,
    fab: FloatingActionButton,
    isDismiss: Boolean
): Boolean {
    // Earth gravity in px/s², taking the screen height as half a metre
    val gravity = fab.resources.displayMetrics.heightPixels * 9.8f / 0.5f
    val originalDrawable = fab.drawable

    // A null style returns false before any haptics, callbacks or animation run; only the pair's
    // first element is used.
    val style = ActionStyle.resolve(config, palette, fab.context) ?: return false
    val icon = style.first
    val density = fab.context.resources.displayMetrics.density
    val perceptionScale = 0.8f
    val baseDiff = 12000f
    // The velocity is converted to dp per second, divided by 12000, raised to 0.8 and clamped to
    // 0..1. For example, -6000 px/s at density 2 gives 3000/12000 = 0.25, and 0.25^0.8 ≈ 0.33.
    val intensity = (velocity / density / baseDiff).absoluteValue.pow(perceptionScale).coerceIn(0f, 1f)

    haptics.createEffect(EffectType.TICK, IntensityEffect(0, intensity))
        .perform(fab)
    // Launching with NonCancellable detaches this job from the scope's job, so cancelling the
    // scope does not cancel the callback.
    scope.launch(NonCancellable) {
        controller.onFlingStart()
    }
    // The job is kept so icon loading can be cancelled once the fling has come to rest.
    val iconJob = scope.launch {
        cache.showIcon(preferences, icon, fab)
    }

    // Set by the update listener when the FAB is flung away
    var dismissed = false

    // This is the system animator duration scale, defaulting to 1 when unset. A setting of 0 is
    // clamped up to 0.5.
    val animationRatioOverride =
        Settings.Global.getFloat(
            fab.context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ).coerceIn(0.5f, 10f)

    val animation: PhysicsAnimation = GravityAnimation(velocity, gravity, animationRatioOverride)
    val updateListener = PhysicsAnimation.UpdateListener { position ->
        fab.translationY = position
        // The flag is set only for dismiss calls, and only once the button's bottom edge has
        // passed above its parent's top.
        if (isDismiss && fab.y + fab.height < 0f) {
            dismissed = true
        }
    }
    val updateListeners = animation.updateListeners
    if (!updateListeners.contains(updateListener)) {
        updateListeners.add(updateListener)
    }
    // The stored scheduler is reused, or a new one is created and stored. Its frame callback is
    // then posted, and the animation is added to its list once.
    if (!animation.isRunning) {
        animation.isRunning = true
        val instances = FrameScheduler.instances
        var scheduler: FrameScheduler? = instances.get()
        if (scheduler == null) {
            scheduler = FrameScheduler()
            instances.set(scheduler)
        }
        scheduler.choreographer.postFrameCallback(scheduler.frameCallback)
        val animations = scheduler.animations.items
        if (!animations.contains(animation)) {
            animations.add(animation)
        }
    }

    // Wait until the fling has come to rest
    suspendCoroutine<Unit> { cont ->
        val endListener = PhysicsAnimation.EndListener { cont.resume(Unit) }
        val endListeners = animation.endListeners
        if (!endListeners.contains(endListener)) {
            endListeners.add(endListener)
        }
    }
    // Icon loading is cancelled on both the dismiss and the return paths.
    iconJob.cancel()

    if (dismissed) {
        require(isDismiss)
        // The button is hidden edge-on and transparent with its original drawable. After a 5 s
        // delay it rotates and fades back in. The function returns without waiting for this, and
        // skips onFlingEnd and the second tick.
        fab.rotationX = 90f
        fab.alpha = 0f
        fab.setImageDrawable(originalDrawable)
        fab.animate()
            .rotationX(0f)
            .alpha(1f)
            .setStartDelay(5000)
            .setInterpolator(Interpolators.REVEAL)
            .setDuration(300L)
            .withStartAction { fab.visibility = View.VISIBLE }
        return true
    }

    scope.launch(NonCancellable) {
        controller.onFlingEnd()
    }
    haptics.createEffect(EffectType.TICK, IntensityEffect(1, intensity))
        .perform(fab)
    // A 50 ms decelerating rotation runs from the current rotationX back to flat.
    val settleAnimator = ObjectAnimator.ofFloat(fab, View.ROTATION_X, 0f)
    settleAnimator.interpolator = DecelerateInterpolator()
    settleAnimator.duration = 50L
    settleAnimator.start()
    // Throws IllegalStateException if the animator did not start.
    check(settleAnimator.isStarted) {
        "Animation must already be running before calling waitForCompletion to ensure it completes"
    }
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                settleAnimator.removeListener(this)
                // The isActive check avoids resuming a continuation that was already cancelled.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            }
        }
        settleAnimator.addListener(listener)
        cont.invokeOnCancellation {
            settleAnimator.removeListener(listener)
            settleAnimator.cancel()
        }
    }

    // The flown icon stays visible for 800 ms before the flip.
    delay(800L)

    // Turn the FAB edge-on, then put its original drawable back
    suspendCancellableCoroutine<Unit> { cont ->
        val animator = ObjectAnimator.ofFloat(fab, View.ROTATION_X, 0f, 90f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 80L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The drawable is swapped while the button is edge-on at 90 degrees, so the change
                // is not seen.
                fab.setImageDrawable(originalDrawable)
                cont.resume(Unit)
            }
        })
        animator.start()
        cont.invokeOnCancellation { animator.cancel() }
    }

    haptics.createEffect(EffectType.TICK, DefaultEffect)
        .perform(fab)

    // Rotate the FAB back into view
    suspendCancellableCoroutine<Unit> { cont ->
        val animator = ObjectAnimator.ofFloat(fab, View.ROTATION_X, -90f, 0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 80L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cont.resume(Unit)
            }
        })
        animator.start()
        cont.invokeOnCancellation { animator.cancel() }
    }
    return false
}
