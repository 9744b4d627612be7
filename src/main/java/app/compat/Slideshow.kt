package app.compat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** One slide: its caption and the drawable resource of its picture. */
class Slide(@JvmField val caption: CharSequence, @JvmField val imageRes: Int)

/** The slideshow's slides. */
class ImageLoader(@JvmField val context: Context, @JvmField val slides: List<Slide>) {
    suspend fun load(key: Any? = null): List<Slide> = slides
}

/** Loads a slide's picture. */
class FrameLoader {
    fun load(context: Context, slide: Slide): Drawable? = context.getDrawable(slide.imageRes)
}

fun loadImages(loader: ImageLoader): List<Slide> = loader.slides

suspend fun loadFrame(loader: ImageLoader, item: Slide, frames: FrameLoader): Drawable? = frames.load(loader.context, item)

/** Easing is Interpolators under the slideshow's name. */
object Easing {
    @JvmField val enter = Interpolators.enter
    @JvmField val exit = Interpolators.exit
}

object Delays {
    suspend fun wait(millis: Long) = delay(millis)

    // Resumes when the animation ends (or is cancelled); cancelling the caller cancels it.
    suspend fun awaitEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine { cont ->
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator.setListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        cont.invokeOnCancellation { animator.cancel() }
    }
}
