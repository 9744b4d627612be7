/*
 * Checks home backgrounds built by ThemeBackgroundFactory for every style, along with the palette
 * helper and accent colours. It also covers the theme loader's handling of the seed colour, widget
 * loading with and without bind permission, and distances to a stored node's bounds. The seed
 * colour is stored in the default preferences when each test instance is created. The xhdpi
 * qualifier fixes 2 px per dp, which makes the dp results exact.
 */
package app.compat

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.ThemeLoader
import dralalio.launcher.theming.ThemeControllerImpl
import android.preference.PreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home backgrounds, the theme loader, widget loading and node distances. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class HomeThemeAndWidgetTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val seed = Color.rgb(51, 102, 204)
    /**
     * The seed is written after the controller is created, using commit() so later reads see it at
     * once.
     */
    private val theme = ThemeControllerImpl(activity).also {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(ThemeControllerImpl.KEY_SEED_COLOR, seed).commit()
    }

    /**
     * Blocks until the background is generated. The first size argument is the width and the third
     * the height, so the result is 40 by 30.
     */
    private fun generate(style: BackgroundStyle, darkText: Boolean = false) = runBlocking {
        ThemeBackgroundFactory(style, theme, activity, darkText).generate(40, object : WhiteboardWindow {}, 30, BoneSource("home"))
    }

    @Test
    fun eachStyleGivesABitmapOfTheAskedSize() {
        val styles = listOf(
            StaticStyle, GradientStyle(ThemeMode.LIGHT, GradientVariant.DARK), GradientStyle(ThemeMode.DARK, GradientVariant.LIGHT),
            GradientStyle(ThemeMode.VIBRANT, GradientVariant.LIGHT), ImageStyle, PatternStyle(R.drawable.ic_ip_app_dralalio_launcher),
            AnimatedStyle(AnimatedKind.BLOOM), AnimatedStyle(AnimatedKind.CYCLE), AccentStyle, GlowStyle
        ) + TextureKind.values().map { TextureStyle(it) }
        for (style in styles) {
            // Only the accent style is generated for dark text; the others use the default of
            // light text.
            val bitmap = generate(style, darkText = style === AccentStyle)!!
            assertEquals(40 to 30, bitmap.width to bitmap.height)
        }
        // NoneStyle produces no bitmap at all.
        assertNull(generate(NoneStyle))
        // The static background is the seed colour, through HSB and back.
        assertEquals(seed, generate(StaticStyle)!!.getPixel(5, 5))
        val dark = ThemeBackgroundFactory.buildPalette(HsbColor(0.5, 0.2, 120.0), ColorStop(0.4, 0.1), ColorStop(1.0, 0.0), ColorStop(0.9, 0.9))
        assertEquals(0.2, HsbColor.fromArgb(dark.vignette).brightness, 0.01)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAccentBackgroundDrawsTheColoursForLightOrDarkText() {
        // Without a context of its own the factory themes the provider's, for light text unless dark text is asked.
        fun corner(darkText: Boolean) = runBlocking {
            // Native graphics mode lets real pixel values be read back. The corner must be opaque
            // and must differ between light and dark text.
            ThemeBackgroundFactory(AccentStyle, theme, darkText = darkText).generate(40, object : WhiteboardWindow {}, 30, BoneSource("home"))!!
        }.getPixel(0, 0)
        assertEquals(255, Color.alpha(corner(false)))
        assertNotEquals(corner(false), corner(true))
    }

    @Test
    fun theThemeLoaderReadsTheSeedOnceUnlessForced() {
        val loader = ThemeLoader(theme)
        val load = { dark: Boolean, force: Boolean ->
            runBlocking { loader.load(dark, force, null) as ColorPalette }
        }
        // The first load reads the stored seed, and in dark mode it puts black on the primary
        // colour.
        val first = load(true, false)
        assertEquals(Color.BLACK, first.onPrimary)
        assertEquals(seed, first.primary)
        // A seed set directly on the loader is used by unforced loads, while a forced load reads
        // the stored seed again. In light mode the colour on the primary is white.
        loader.seedColor = Color.RED
        assertEquals(Color.RED, load(false, false).primary)
        assertEquals(Color.WHITE, load(false, false).onPrimary)
        assertEquals(seed, load(false, true).primary)
    }

    @Test
    fun aWidgetLoadsItsViewOnlyWhenBindingIsAllowed() {
        val host = WidgetHost(activity)
        // The shadow host hands out id 7 on the next allocation.
        shadowOf(host).setAppWidgetIdToAllocate(7)
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName(activity, "app.compat.ClockWidget")
            initialLayout = R.layout.resize_dialog
        }
        val load = { runBlocking { WidgetRepository().load(host, activity, info) as WidgetEntry } }
        // With binding allowed, the entry gets id 7, is bound and has a view. With binding
        // refused, the entry is unbound and has no view.
        shadowOf(AppWidgetManager.getInstance(activity)).setAllowedToBindAppWidgets(true)
        val entry = load()
        assertEquals(7, entry.id)
        assertTrue(entry.bound)
        assertNotNull(entry.view)
        shadowOf(AppWidgetManager.getInstance(activity)).setAllowedToBindAppWidgets(false)
        val refused = load()
        assertFalse(refused.bound)
        assertNull(refused.view)
    }

    @Test
    fun distancesAreMeasuredInDpToANodesBounds() {
        val nodes = NodeIndex()
        val key = NodeKey("clock")
        nodes.entries[key] = NodeEntry(RectF(30f, 40f, 100f, 100f))
        val host = View(activity)
        val out = DistanceHolder()
        // 30 px left and 40 px above: 50 px, 25 dp at xhdpi.
        LauncherUiLambda(PointerDistanceTracker(nodes, host), 9, PointerInfo(PointF(0f, 0f))).invoke(key, out)
        assertEquals(25, out.distanceDp)
        LauncherUiLambda(NodeDistanceTracker(nodes, host), 16, NodeEntry(RectF(0f, 50f, 20f, 70f))).invoke(key, out)
        assertEquals(10, out.distanceDp)
        // A node lying inside the stored bounds is at a distance of 0.
        LauncherUiLambda(NodeDistanceTracker(nodes, host), 15, NodeEntry(RectF(40f, 50f, 60f, 70f))).invoke(key, out)
        assertEquals(0, out.distanceDp)
    }
}
