/*
 * Loads a base drawable from the holder, decodes it through the source's handler at the provider's
 * icon size, and paints the result for the holder's user handle; a missing base drawable yields
 * null.
 */
package app.compat

import android.content.Context
import android.graphics.drawable.Drawable

class IconLoader3(
    private val holder: IconHolder,
    private val context: Context
) {
    suspend operator fun invoke(): Drawable? {
        val drawable = holder.drawableSource.getDrawable(context) ?: return null
        val decoder = (holder.source as IconSource).handler()
        // With no handler the decode step is skipped, and the fallback built from the loaded
        // drawable is painted directly, the same path taken when decoding returns null.
        if (decoder == null) {
            val fallback = holder.fallbackDrawable(drawable, context)
            return ((holder.provider as DefaultIconProvider).painter() as DrawablePainter)
                .applyDrawable(fallback, holder.userInfo.userHandle, false)
        }
        val target = IconRenderAction(holder, drawable, context, 2)
        val decoded = decoder.decodeImage(
            holder,
            target,
            (holder.provider as DefaultIconProvider).iconSize(),
            false
        ) as Drawable?
        val result = decoded ?: holder.fallbackDrawable(drawable, context)
        return ((holder.provider as DefaultIconProvider).painter() as DrawablePainter)
            .applyDrawable(result, holder.userInfo.userHandle, false)
    }
}
