package app.compat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.widget.ImageView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** A tint: mode 0 paints the colour over the shape (SRC_IN), any other mode on top of it (SRC_ATOP). */
class TintFilter(color: Int, mode: Int) :
    PorterDuffColorFilter(color, if (mode == 0) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_ATOP)

/** What a coin is drawn with. */
class CoinSource(@JvmField val density: Float, @JvmField val typeface: Typeface = Typeface.DEFAULT_BOLD)

/** A drawable resource, e.g. the app icon, as a tintable drawable. */
class AppIconDrawable(context: Context, drawableRes: Int) : DrawableWrapper(context.getDrawable(drawableRes))

object CoinFactory {
    /** A ring (a disc when [invert]) with [text] in its middle, [scale] of the bounds wide. */
    fun createCoin(
        text: String,
        filter: TintFilter,
        scale: Float,
        invert: Boolean,
        coinSource: CoinSource,
        textSize: Int
    ): Drawable = object : Drawable() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            colorFilter = filter
            typeface = coinSource.typeface
            textAlign = Paint.Align.CENTER
            this.textSize = textSize * coinSource.density
            strokeWidth = 2 * coinSource.density
        }

        override fun draw(canvas: Canvas) {
            val radius = minOf(bounds.width(), bounds.height()) * scale / 2f - paint.strokeWidth
            paint.style = if (invert) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
            paint.style = Paint.Style.FILL
            canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
        }

        override fun getIntrinsicWidth() = (textSize * 2.4f * coinSource.density).toInt()
        override fun getIntrinsicHeight() = intrinsicWidth
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}

/** At the end of a turn to edge-on, shows [face] (turn [turn] of the cycle) and resumes. */
class FlipListener(
    private val continuation: CancellableContinuation<Unit>,
    private val view: ImageView,
    private val face: Drawable,
    private val turn: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setImageDrawable(face)
        if (continuation.isActive) continuation.resume(Unit)
    }
}

/** Resumes at the end of a turn back to face-on (turn [turn] of the cycle). */
class FlipEndListener(private val continuation: CancellableContinuation<Unit>, private val turn: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
