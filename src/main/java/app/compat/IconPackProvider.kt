package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Icons from the chosen pack: an app's custom icon first, then the pack's own, else the app's.
class IconPackProvider(val context: Context, val manager: IconPackManager) {
    val resolver: Any by lazy { ResolverImpl(context) }

    suspend fun loadPackIcons(filter: Any?): List<IconPackEntry> = withContext(Dispatchers.IO) {
        manager.currentPack()?.entries ?: emptyList()
    }

    fun iconFor(entry: IconPackEntry): Drawable? {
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
