/*
 * Turns a seed colour and a Random into a home-screen bitmap. The style classes and enums only
 * hold values. Every renderer except EmptyBackground creates a w×h ARGB_8888 bitmap and fills it
 * with the seed, with a pattern or through a BackgroundThemeSource; SpecBackground then lays its
 * ColorRole's white veil over the result. HsbColor converts between packed ARGB ints and hue,
 * saturation and brightness, so renderers can fill with the seed and AnimatedBackground can derive
 * a palette. Output follows the Random that is passed in, except where a source draws from its
 * factory's own random.
 */
package app.compat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import java.util.Random
import kotlin.math.roundToInt

// The home background model: a style picks a renderer, a renderer draws a bitmap from a source.

sealed class BackgroundStyle
object StaticStyle : BackgroundStyle()
class GradientStyle(@JvmField val mode: ThemeMode, @JvmField val variant: GradientVariant) : BackgroundStyle()
object ImageStyle : BackgroundStyle()
class TextureStyle(@JvmField val kind: TextureKind) : BackgroundStyle()
class PatternStyle(@JvmField val patternRes: Int) : BackgroundStyle()
class AnimatedStyle(@JvmField val kind: AnimatedKind) : BackgroundStyle()
object AccentStyle : BackgroundStyle()
object NoneStyle : BackgroundStyle()
object GlowStyle : BackgroundStyle()

enum class ThemeMode { LIGHT, VIBRANT, DARK }
enum class GradientVariant { DARK, LIGHT }
enum class TextureKind { NOISE, LIME_PEAK, COOL_CRYSTAL, HAZE }
enum class AnimatedKind { BLOOM, CYCLE }

/** A white veil of [alpha] laid over a background. */
enum class ColorRole(@JvmField val alpha: Float) { W11(0.11f), W12(0.12f), W15(0.15f), W16(0.16f), W17(0.17f) }

/**
 * A saturation and brightness pair; AnimatedBackground.paletteFor passes one for each palette
 * colour to ThemeBackgroundFactory.buildPalette.
 */
class ColorStop(@JvmField val saturation: Double, @JvmField val brightness: Double)

/**
 * Three packed ARGB colours that glow() uses as radial gradient stops at 0, 0.6 and 1 of the
 * radius.
 */
class Palette(@JvmField val glow: Int, @JvmField val edge: Int, @JvmField val vignette: Int)

/** A colour as saturation and brightness (0..1) and hue (0..360). */
class HsbColor(@JvmField val saturation: Double, @JvmField val brightness: Double, @JvmField val hue: Double) {
    /**
     * Brightness below 0.3 counts as dark whatever the hue or saturation; exactly 0.3 is not dark.
     */
    fun isDark() = brightness < 0.3

    fun toArgb(): Int {
        // Chroma c is the gap between the largest and smallest channel, and m lifts all three
        // channels so the largest equals brightness; e.g. saturation 0.5, brightness 0.8 gives c
        // 0.4 and m 0.4, so channels lie between 0.4 and 0.8 before scaling.
        val c = brightness * saturation
        val x = c * (1 - Math.abs(hue / 60 % 2 - 1))
        val m = brightness - c
        // Dividing by 60 and taking % 6 puts hues 0..360 into sectors 0..5, and hue 360 wraps to
        // sector 0 like hue 0.
        val (r, g, b) = hueSector((hue / 60).toInt() % 6, c, x)
        // Adding m and scaling by 255 yields 0..255 channels; Color.rgb makes the result fully
        // opaque.
        return Color.rgb(((r + m) * 255).roundToInt(), ((g + m) * 255).roundToInt(), ((b + m) * 255).roundToInt())
    }

    companion object {
        @JvmStatic
        fun fromArgb(argb: Int): HsbColor {
            val r = Color.red(argb) / 255.0
            val g = Color.green(argb) / 255.0
            val b = Color.blue(argb) / 255.0
            val max = maxOf(r, g, b)
            val d = max - minOf(r, g, b)
            // Grey (d 0) has no hue and gets 0. Otherwise the hue is measured from the largest
            // channel: red near 0°, green offset by 2 sectors, blue by 4. mod(6.0) folds red's
            // negative values, e.g. r 1, g 0, b 0.5 gives -0.5 mod 6 = 5.5, so hue 330.
            val hue = when {
                d == 0.0 -> 0.0
                max == r -> 60 * ((g - b) / d).mod(6.0)
                max == g -> 60 * ((b - r) / d + 2)
                else -> 60 * ((r - g) / d + 4)
            }
            // Saturation is d / max, with a guard so that black (max 0) gives 0 instead of 0/0;
            // brightness is the largest channel.
            return HsbColor(if (max == 0.0) 0.0 else d / max, max, hue)
        }
    }
}

/** Who a background is themed for. */
interface ThemeProvider {
    val context: Context
}

object ThemeHelper {
    @JvmStatic
    fun defaultContext(provider: ThemeProvider): Context = ContextThemeWrapper(provider.context, R.style.BaseHomeTheme_Extras_Colors)
}

/** The window a background is made for. */
interface WhiteboardWindow

/** What a background is seeded from: equal keys give the same background. */
data class BoneSource(val key: String)

interface BackgroundRenderer {
    /**
     * Parameters go width, window, height; no renderer here reads the window. A null result means
     * no bitmap, as EmptyBackground returns.
     */
    suspend fun generate(w: Int, state: WhiteboardWindow, h: Int, random: Random): Bitmap?
}

/** Paints the base of a background. */
interface BackgroundThemeSource {
    fun paint(canvas: Canvas, random: Random)
}

class BackgroundSpec(@JvmField val role: ColorRole, @JvmField val source: BackgroundThemeSource)

/**
 * The centre falls at random within 25%..75% of each axis, and the radius is the longer side; e.g.
 * on 1080×2400, x lies in 270..810 and the radius is 2400. Pixels past the radius keep the
 * vignette colour under CLAMP.
 */
private fun Canvas.glow(palette: Palette, random: Random) {
    val x = width * (0.25f + random.nextFloat() / 2)
    val y = height * (0.25f + random.nextFloat() / 2)
    val shader = RadialGradient(
        x, y, maxOf(width, height).toFloat(),
        intArrayOf(palette.glow, palette.edge, palette.vignette), floatArrayOf(0f, 0.6f, 1f), Shader.TileMode.CLAMP
    )
    /**
     * drawPaint covers the whole canvas with the gradient.
     */
    drawPaint(Paint().apply { this.shader = shader })
}

class ThemedSource(@JvmField val palette: Palette) : BackgroundThemeSource {
    override fun paint(canvas: Canvas, random: Random) = canvas.glow(palette, random)
}

/** Grey specks over black. */
class ThemeNoiseSource(@JvmField val context: Context) : BackgroundThemeSource {
    override fun paint(canvas: Canvas, random: Random) {
        canvas.drawColor(Color.BLACK)
        val paint = Paint()
        // Draws one speck per 64 pixels of area, each white with alpha 0..63; e.g. 1080×2400 draws
        // 40,500 points.
        repeat(canvas.width * canvas.height / 64) {
            paint.color = Color.argb(random.nextInt(64), 255, 255, 255)
            canvas.drawPoint(random.nextFloat() * canvas.width, random.nextFloat() * canvas.height, paint)
        }
    }
}

/** A texture drawable stretched over the background, framed in [strokeColor]. */
class SignatureThemeSource(@JvmField val context: Context, @JvmField val textureRes: Int, @JvmField val strokeColor: Int) :
    BackgroundThemeSource {
    override fun paint(canvas: Canvas, random: Random) {
        // The drawable is stretched to the full canvas; !! throws if the resource yields no
        // drawable.
        context.getDrawable(textureRes)!!.apply { setBounds(0, 0, canvas.width, canvas.height) }.draw(canvas)
        // The 8 px stroke is centred on the bitmap's edge, so only its inner 4 px land inside the
        // bitmap.
        val paint = Paint().apply { color = strokeColor; style = Paint.Style.STROKE; strokeWidth = 8f }
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
    }
}

/**
 * Draws count anti-aliased circles at random centres, asking color for each one; radii run from
 * width/8 up to width/4, e.g. 135..270 for width 1080.
 */
private fun Canvas.discs(random: Random, count: Int, color: () -> Int) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    repeat(count) {
        paint.color = color()
        drawCircle(random.nextFloat() * width, random.nextFloat() * height, width / 8f * (1 + random.nextFloat()), paint)
    }
}

/** The theme's background colour with translucent discs placed by the factory's random. */
class PatternThemeSource(@JvmField val factory: ThemeBackgroundFactory) : BackgroundThemeSource {
    override fun paint(canvas: Canvas, random: Random) {
        // The base colour is the themed context's android:colorBackground, with black as the
        // fallback; the TypedArray is recycled right after reading.
        val ta = factory.themedContext.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        canvas.drawColor(ta.getColor(0, Color.BLACK))
        ta.recycle()
        // Uses factory.random, not the random argument, so disc placement follows the factory's
        // sequence rather than the caller's.
        canvas.discs(factory.random, 12) { Color.argb(48, 255, 255, 255) }
    }
}

/** Blooms of random colour, placed by the factory's random. */
class AnimatedFactorySource(@JvmField val factory: ThemeBackgroundFactory) : BackgroundThemeSource {
    override fun paint(canvas: Canvas, random: Random) {
        canvas.drawColor(Color.BLACK)
        // Each disc gets a random hue at saturation 0.6 and brightness 0.8; masking with
        // 0x80FFFFFF turns the opaque 0xFF alpha into 0x80, about half opacity.
        canvas.discs(factory.random, 6) { HsbColor(0.6, 0.8, factory.random.nextDouble() * 360).toArgb() and 0x80FFFFFF.toInt() }
    }
}

/** Draws its source into a new bitmap and veils it with its role's white. */
open class SpecBackground(@JvmField val context: Context, @JvmField val spec: BackgroundSpec) : BackgroundRenderer {
    override suspend fun generate(w: Int, state: WhiteboardWindow, h: Int, random: Random): Bitmap? {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        spec.source.paint(canvas, random)
        // The veil is drawn after the source, over everything it painted; e.g. role alpha 0.15
        // gives (0.15 × 255).toInt() = 38, since 38.25 is truncated.
        canvas.drawColor(Color.argb((spec.role.alpha * 255).toInt(), 255, 255, 255))
        return bitmap
    }
}

/**
 * These four classes add nothing to SpecBackground; their output comes entirely from the spec they
 * are given.
 */
class GradientBackground(context: Context, spec: BackgroundSpec) : SpecBackground(context, spec)
class ImageBackground(context: Context, spec: BackgroundSpec) : SpecBackground(context, spec)
class AccentBackground(context: Context, spec: BackgroundSpec) : SpecBackground(context, spec)
class GlowBackground(context: Context, spec: BackgroundSpec) : SpecBackground(context, spec)

class AnimatedBackground(context: Context, spec: BackgroundSpec) : SpecBackground(context, spec) {
    companion object {
        /**
         * Passes the seed with three fixed stops to ThemeBackgroundFactory.buildPalette, with
         * brightness falling 0.6, 0.3, 0.1 from glow to vignette.
         */
        @JvmStatic
        fun paletteFor(hsb: HsbColor): Palette = ThemeBackgroundFactory.buildPalette(
            hsb, glow = ColorStop(0.6, 0.6), edge = ColorStop(0.8, 0.3), vignette = ColorStop(0.9, 0.1)
        )
    }
}

/** A texture with no veil. */
class TextureBackground(@JvmField val context: Context, @JvmField val source: BackgroundThemeSource) : BackgroundRenderer {
    /**
     * The new bitmap starts transparent, so any pixels the source does not paint stay transparent.
     */
    override suspend fun generate(w: Int, state: WhiteboardWindow, h: Int, random: Random): Bitmap? =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { source.paint(Canvas(it), random) }
}

/** The seed colour. */
class StaticBackground(@JvmField val style: StaticStyle, @JvmField val hsb: HsbColor, @JvmField val context: Context) :
    BackgroundRenderer {
    /**
     * eraseColor sets every pixel to the seed colour, which is opaque because toArgb builds it
     * with Color.rgb.
     */
    override suspend fun generate(w: Int, state: WhiteboardWindow, h: Int, random: Random): Bitmap? =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { it.eraseColor(hsb.toArgb()) }
}

/** The style's pattern drawable tiled over the seed colour. */
class PatternBackground(@JvmField val context: Context, @JvmField val style: PatternStyle, @JvmField val hsb: HsbColor) :
    BackgroundRenderer {
    override suspend fun generate(w: Int, state: WhiteboardWindow, h: Int, random: Random): Bitmap? {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(hsb.toArgb())
        val canvas = Canvas(bitmap)
        val tile = context.getDrawable(style.patternRes)!!
        // Tiles are squares of the drawable's intrinsic width, but at least 16 px; a drawable with
        // no intrinsic size (-1) gets 16, which also keeps the loop step positive.
        val size = tile.intrinsicWidth.coerceAtLeast(16)
        // Tiles start at 0 and continue while x < w and y < h, so the last row and column may
        // overhang the bitmap and are clipped; e.g. w 1080 with size 100 places columns at 0, 100,
        // … 1000.
        for (x in 0 until w step size) for (y in 0 until h step size) {
            tile.setBounds(x, y, x + size, y + size)
            tile.draw(canvas)
        }
        return bitmap
    }
}

/** NoneStyle: no background. */
class EmptyBackground : BackgroundRenderer {
    override suspend fun generate(w: Int, state: WhiteboardWindow, h: Int, random: Random): Bitmap? = null
}
