package app.compat

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.UserHandle

/** An app's icon as the icon pipeline sees it: where it comes from, who paints it, and for which user. */
class IconHolder(
    component: ComponentName, name: CharSequence,
    val source: Any, val provider: Any, val userInfo: UserInfo
) : IconPackEntry(component, name, 0) {
    val drawableSource get() = source as IconSource

    /** A drawable no handler could decode, shrunk into the icon's padded area. */
    fun fallbackDrawable(drawable: Drawable, context: Context): Drawable = PaddedInsetDrawable(drawable, FALLBACK_RATIO)

    class UserInfo(val userHandle: UserHandle)

    companion object {
        const val FALLBACK_RATIO = 0.7f
    }
}

/** Where an icon's drawable comes from, and the handler (if any) that decodes it. */
interface IconSource {
    fun getDrawable(context: Context): Drawable?
    fun handler(): ImageRequestHandler?
}

/** An app's own activity icon. */
class ActivityIconSource(private val component: ComponentName, private val handler: ImageRequestHandler?) : IconSource {
    override fun getDrawable(context: Context): Drawable? =
        try {
            context.packageManager.getActivityIcon(component)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    override fun handler() = handler
}

class DefaultIconProvider(private val context: Context) {
    fun painter(): Any = DrawablePainter(context)
    fun iconSize(): Int = context.getSystemService(ActivityManager::class.java).launcherLargeIconSize
}

class DrawablePainter(private val context: Context) {
    /** The icon badged for the user's profile, unless [skipBadge]. */
    fun applyDrawable(drawable: Drawable, user: UserHandle, skipBadge: Boolean): Drawable? =
        if (skipBadge) drawable else context.packageManager.getUserBadgedIcon(drawable, user)
}

/** Hands a decoder the fallback of a holder's drawable when it asks for one (kind 2). */
class IconRenderAction(
    private val holder: IconHolder, private val drawable: Drawable,
    private val context: Context, private val kind: Int
) : Supplier {
    override fun createItem(): Any = when (kind) {
        2 -> holder.fallbackDrawable(drawable, context)
        else -> drawable
    }
}

/** Resolves an entry's icon through the pack's provider once and keeps it; [force] loads it again. */
class ResolverImpl(private val provider: IconPackProvider) {
    private val icons = HashMap<ComponentName, Drawable>()

    suspend fun load(entry: IconPackEntry, force: Boolean): Drawable? = synchronized(icons) {
        if (force) icons.remove(entry.component)
        icons.getOrPut(entry.component) { provider.iconFor(entry) }
    }
}

enum class IconStyle { SYSTEM, THEMED }

class IconRequest(val style: IconStyle, val context: Context, val tint: Int?, val monochrome: Boolean, val flags: Int)

data class DrawableItem(val drawable: Drawable?)

interface ImageSource
interface ImageTarget
interface ImageCallback

/** Renders one page's slot. */
interface DrawableFactory {
    suspend fun render(page: Int, source: GenerateState, slot: Int, scope: RandomSource): Drawable
}

class LoadRequest(val slot: Int, val cachedFactory: DrawableFactory, val factory: DrawableFactory)

/** The slots whose drawables are already cached, so that the caching factory is not needed for them. */
object CacheRules {
    private val cached = HashSet<Int>()

    @Synchronized fun isCached(slot: Int) = slot in cached

    @Synchronized fun markCached(slot: Int) = cached.add(slot)
}
