package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers

// Icons from the chosen pack: an app's custom icon first, then the pack's own, else the app's.
class IconPackProvider(val context: Context, val manager: IconPackManager) {
    val resolver: Any by lazy { ResolverImpl(this) }

    // The pack's entries, loaded on IO. Its frame is LoadPackIconsContinuation: re-entered with
    // the frame's sign bit set, it returns the result that the frame holds.
    fun loadPackIcons(filter: Any?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is LoadPackIconsContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.also { it.label -= Int.MIN_VALUE }
        } else {
            LoadPackIconsContinuation(this, continuation)
        }
        return when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(frame.result)
                frame.label = 1
                KotlinSupport.withContext(Dispatchers.IO, CallableBlock({ manager.currentPack()?.entries ?: emptyList<IconPackEntry>() }, null), frame)
            }
            1 -> {
                ResultUtils.throwOnFailure(frame.result)
                frame.result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    fun iconFor(entry: IconPackEntry): Drawable {
        val pack = manager.currentPack()
        val name = manager.customIcon(entry.packageName) ?: pack?.drawables?.get(entry.component)
        if (pack != null && name != null) {
            val res = context.packageManager.getResourcesForApplication(pack.packageName)
            val id = res.getIdentifier(name, "drawable", pack.packageName)
            if (id != 0) return res.getDrawable(id, null)
        }
        return context.packageManager.getActivityIcon(entry.component)
    }
}
