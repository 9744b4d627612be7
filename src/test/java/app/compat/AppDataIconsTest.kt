/*
 * Robolectric tests of icon loading: icon-pack entries and preloaded icons, app icons decoded by a
 * request handler or padded, the capped preview list, the choice between a caching and a plain
 * drawable factory, a shared bitmap loader, and the inset of PaddedInsetDrawable. Each test
 * installs its own apps or builds its drawables directly.
 */
package app.compat

import android.content.ComponentName
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.*
import android.os.Process
import android.util.LruCache
import java.util.AbstractMap.SimpleEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Icon loading. */
@RunWith(RobolectricTestRunner::class)
class AppDataIconsTest {
    @Test
    fun packIconsLoadOnceAndPreloadAsThePackGivesThem() = runBlocking {
        installApp("com.a", "A"); installApp("com.b", "B"); installApp("com.c", "C")
        installPack("com.test.pack", "com.a" to "a", "com.b" to "b")
        var loads = 0
        // Counts calls to currentPack so the test can prove the pack is loaded only once.
        val manager = object : IconPackManager(appContext, prefs) {
            override fun currentPack() = super.currentPack().also { loads++ }
        }
        val provider = IconPackProvider(appContext, manager)
        // Resumed through its frame, as a coroutine starting it would, the load runs once.
        val done = CompletableDeferred<Any?>()
        // The frame is resumed directly with Unit, and its final result completes done, which is
        // awaited for at most 10 s.
        LoadPackIconsContinuation(provider, Continuation(EmptyCoroutineContext) { done.completeWith(it) }).resumeWith(Result.success(Unit))
        val entries = withTimeout(10_000) { done.await() } as List<IconPackEntry>
        assertEquals(listOf("com.a", "com.b"), entries.map { it.packageName }.sorted())
        assertEquals(1, loads)
        val icons = manager.installedApps().associate { it.packageName to PreloadTask(provider, it)() }
        // The low byte of each preloaded ColorDrawable's colour is the value the pack gives: 2 for
        // com.a and 3 for com.b.
        assertEquals(listOf(2, 3), listOf("com.a", "com.b").map { (icons[it] as ColorDrawable).color and 0xFF })
        // com.c is not in the pack, so it gets some other drawable, the same object the resolver
        // loads for it.
        assertFalse(icons["com.c"] is ColorDrawable)
        val c = manager.installedApps().first { it.packageName == "com.c" }
        assertSame(icons["com.c"], (provider.resolver as ResolverImpl).load(c, false))
    }

    @Test
    fun appIconsAreDecodedOrFallBack() = runBlocking {
        val component = installApp("app.icon")
        val decoded = ColorDrawable(Color.RED)
        var decodes = true
        val handler = object : ImageRequestHandler {
            override fun getName() = "test"
            override fun isEnabled() = true
            override fun canHandle(entry: IconPackEntry) = true
            override fun shouldCache() = false
            override suspend fun decodeImage(entry: IconPackEntry, supplier: Supplier, colorHint: Int, isBlurred: Boolean): Any? =
                if (decodes) decoded else null
            override suspend fun fetchImage(source: ImageSource, pendingState: GenerateState, colorHint: Int, isBlurred: Boolean): Any? = null
            override fun applyDrawable(target: ImageTarget, drawable: Drawable, colorHint: Int, isBlurred: Boolean, callback: ImageCallback): Any? = null
        }
        fun load(component: ComponentName, handler: ImageRequestHandler?) = IconLoader3(
            IconHolder(component, "Icon", ActivityIconSource(component, handler), DefaultIconProvider(appContext),
                IconHolder.UserInfo(Process.myUserHandle())), appContext)
        // The drawable the handler decodes is returned as it is.
        assertSame(decoded, load(component, handler)())
        decodes = false
        // When decoding gives null, or no handler is given, the icon falls back to a
        // PaddedInsetDrawable; an app that is not installed gives null.
        assertTrue(load(component, handler)() is PaddedInsetDrawable)
        assertTrue(load(component, null)() is PaddedInsetDrawable)
        assertNull(load(ComponentName("app.none", "app.none.Main"), handler)())
    }

    @Test
    fun previewsLoadTheFirst64EntriesAtTheirOffsets() = runBlocking {
        val entries = (0 until 65).map { SimpleEntry("e$it", android.R.drawable.ic_menu_add) }
        val items = DrawableLoader(IconLoader(appContext), IconStyle.SYSTEM, entries, mapOf("e1" to 4))()
        // Of 65 entries only the first 64 are loaded; e1 has an offset of 4 in the map, so it is
        // wrapped in an InsetDrawable and e0 is not.
        assertEquals(64, items.size)
        assertFalse(items[0].drawable is InsetDrawable)
        assertTrue(items[1].drawable is InsetDrawable)
    }

    @Test
    fun aSlotIsRenderedByTheCachingFactoryOnlyUntilCached() = runBlocking {
        val used = ArrayList<String>()
        fun factory(name: String) = object : DrawableFactory {
            override suspend fun render(page: Int, source: GenerateState, slot: Int, scope: RandomSource): Drawable =
                ColorDrawable().also { used += name }
        }
        val request = LoadRequest(7, factory("cached"), factory("plain"))
        val source = object : GenerateState { override fun invoke(arg: Any?) = arg }
        val scope = RandomSource { _, _, _ -> 0L }
        // Slot 7 is not cached yet, so the caching flag picks the cached factory; without the
        // flag, and once the slot is marked cached, the plain one renders.
        DrawableFetcher(true, request, 0, source, 7, scope)()
        DrawableFetcher(false, request, 0, source, 7, scope)()
        CacheRules.markCached(7)
        DrawableFetcher(true, request, 0, source, 7, scope)()
        assertEquals(listOf("cached", "plain", "plain"), used)
    }

    @Test
    fun drawablesShareOneLoaderMadeAtTheFirstSize() = runBlocking {
        val host = DrawableLoaderHost(appContext, LruCache(4))
        val icon = ColorDrawable(Color.BLUE)
        val first = host.load(icon, 48, null) as BitmapDrawable
        assertEquals(48, first.bitmap.width)
        // The first size wins: the same drawable asked for at 96 returns the 48px result, and a
        // new drawable is also made at 48px.
        assertSame(first, host.load(icon, 96, null))
        assertEquals(48, (host.load(ColorDrawable(Color.RED), 96, null) as BitmapDrawable).bitmap.width)
    }

    @Test
    fun aPaddedIconIsDrawnInsetOnEverySide() {
        val inner = ColorDrawable(Color.RED)
        val padded = PaddedInsetDrawable(inner, 0.8f)
        // A scale of 0.8 on a 100px box leaves 80px centred, which is a 10px inset on each side,
        // also reported as padding.
        padded.setBounds(0, 0, 100, 100)
        assertEquals(Rect(10, 10, 90, 90), inner.bounds)
        val padding = Rect()
        assertTrue(padded.getPadding(padding))
        assertEquals(Rect(10, 10, 10, 10), padding)
    }
}
