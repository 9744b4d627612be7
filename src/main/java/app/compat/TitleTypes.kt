package app.compat

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

// The scope a list row's content is resolved and its work launched in.
interface TitleScope : CoroutineScope

// A Context that is also a TitleScope: rows resolve their text with it.
class ScopeContext(base: Context, override val coroutineContext: CoroutineContext) : ContextWrapper(base), TitleScope

// Something a row shows, resolved in a scope; contentKey tells two contents apart.
abstract class ContentEffect<T> {
    var contentKey: Any? = null

    abstract suspend fun resolve(scope: TitleScope): TitleResult
}

// A resolved row content; context is the scope's.
open class TitleResult(
    @JvmField val scope: TitleScope,
    @JvmField val effect: Any?,
    @JvmField val settings: TitleSettings?,
    @JvmField val state: Any?,
) {
    @JvmField val context: Context = scope as Context
}

class VideoTitleResult(scope: TitleScope) : TitleResult(scope, null, null, null)

class ClockTitleResult(scope: TitleScope) : TitleResult(scope, null, null, null)

// What a row's resolver fills in before the title is built.
class TitlePrecondition(val formatter: TitleFormatter, val context: Context, val source: Any?) {
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    var titleStyle = 0
    var subtitleStyle = 0
    var leadingIconLoader: ((Context) -> Drawable?)? = null
    var hint: CharSequence? = null
    var caption: CharSequence? = null
    var showCaption = false
    var isHighlighted = false
    var footer: CharSequence? = null
    var titleIconLoader: ((Context) -> Drawable?)? = null
    var showFooter = false
    var isEnabled = true
    var isSelected = false
    var maxLines = 1
    var trailingIconLoader: ((Context) -> Drawable?)? = null
    var showPro = false
    var isCompact = false
    var isBold = false
    var isItalic = false
    var emphasizeIcon = false
    var contentKey: Any? = null
}

// A row's built title and the rest of its state.
class TitleState(
    val title: CharSequence,
    val subtitle: CharSequence?,
    val titleStyle: Int,
    val subtitleStyle: Int,
    val leadingIconLoader: ((Context) -> Drawable?)?,
    val hint: CharSequence?,
    val caption: CharSequence?,
    val showCaption: Boolean,
    val isHighlighted: Boolean,
    val footer: CharSequence?,
    val titleIconLoader: ((Context) -> Drawable?)?,
    val showFooter: Boolean,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val maxLines: Int,
    val trailingIconLoader: ((Context) -> Drawable?)?,
    val showPro: Boolean,
    val isCompact: Boolean,
    val isBold: Boolean,
    val isItalic: Boolean,
)

// Draws an icon in place of text, scale times the text size; an untinted icon takes the text
// colour.
class IconSpan(val drawable: Drawable, val scale: Float, val untinted: Boolean) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val size = (paint.textSize * scale).toInt()
        drawable.setBounds(0, 0, size, size)
        return size
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (untinted) drawable.setTint(paint.color)
        canvas.save()
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
