package app.compat

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Continuous slideshow — loads the items once, then cycles through them,
 * showing each item's caption and image with fade animations.
 *
 * Frame timing:
 *   - Frame load wait:         600ms before the loaded frame is shown
 *   - Incoming caption + icon: alpha -> 1, enter interpolator, 300ms
 *   - Hold:                    1200ms
 *   - Outgoing caption + icon: alpha -> 0, exit interpolator, 250ms
 */
class SlideshowRunner(
    private val captionView: TextView,
    private val imageView: ImageView,
    private val repository: ImageLoader,
    private val loader: FrameLoader
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val images = withContext(Dispatchers.IO) { loadImages(repository) }
        // Returning on an empty list also keeps the modulo below from dividing by zero.
        if (images.isEmpty()) return
        var offset = 0
        while (true) {
            // The modulo wraps the index: with 3 images, offset 4 selects index 1.
            val item = images[offset % images.size]
            // Load the current item's frame while waiting
            val next = scope.async(Dispatchers.Main) {
                loadFrame(repository, item, loader)
            }
            // The load runs alongside this wait, so the frame appears after whichever takes
            // longer.
            Delays.wait(600L)
            val frame = next.await()
            captionView.text = item.caption
            imageView.setImageDrawable(frame)

            offset++
            // Fade in, hold, fade out, then advance.
            imageView.animate().alpha(1f).setInterpolator(Easing.enter).setDuration(300L)
            captionView.animate().alpha(1f).setInterpolator(Easing.enter).setDuration(300L)
            Delays.wait(1200L)

            imageView.animate().alpha(0f).setInterpolator(Easing.exit).setDuration(250L)
            val captionFade = captionView.animate().alpha(0f).setInterpolator(Easing.exit).setDuration(250L)
            // Only the caption fade is awaited, since the image fade has the same 250ms duration.
            Delays.awaitEnd(captionFade)
        }
    }
}
