package app.compat

import android.content.Context
import android.content.res.Resources
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** A colour as lightness and saturation (0..1) and hue (0..360 degrees). */
class HslColor(val lightness: Double, val hue: Double, val saturation: Double) {
	// Too little saturation for the hue to show.
	fun isNeutral(): Boolean = saturation < 0.1

	fun toArgb(): Int {
		val c = (1 - abs(2 * lightness - 1)) * saturation
		val x = c * (1 - abs((hue / 60) % 2 - 1))
		val m = lightness - c / 2
		val (r, g, b) = hueSector((hue / 60).toInt(), c, x)
		fun channel(v: Double) = ((v + m) * 255).let { Math.round(it).toInt().coerceIn(0, 255) }
		return (0xFF shl 24) or (channel(r) shl 16) or (channel(g) shl 8) or channel(b)
	}

	companion object {
		// Kotlin's copy with defaults: a set mask bit keeps the colour's own value (bit 0 lightness, 1 hue, 2 saturation).
		@JvmStatic
		fun copyDefault(color: HslColor, lightness: Double, hue: Double, saturation: Double, mask: Int) = HslColor(
			if (mask and 1 != 0) color.lightness else lightness,
			if (mask and 2 != 0) color.hue else hue,
			if (mask and 4 != 0) color.saturation else saturation,
		)
	}
}

// The red, green and blue parts, less the lightness offset, of a colour of chroma c in the given 60-degree hue
// sector, whose second-largest part is x.
internal fun hueSector(sector: Int, c: Double, x: Double) = when (sector) {
	0 -> Triple(c, x, 0.0)
	1 -> Triple(x, c, 0.0)
	2 -> Triple(0.0, c, x)
	3 -> Triple(0.0, x, c)
	4 -> Triple(x, 0.0, c)
	else -> Triple(c, 0.0, x)
}

/**
 * A palette colour measured against a system accent shade: the closer its hue, the better, scaled by the
 * colour's weight (primary 1.0, secondary 0.9, tertiary 0.8).
 */
class ContrastCandidate(val color: HslColor, background: HslColor, weight: Float) : Comparable<ContrastCandidate> {
	private val hueDistance = abs(color.hue - background.hue).let { min(it, 360 - it) }

	// A grey colour has no hue to match, and a hue more than 60 degrees away belongs to another accent.
	val acceptable = !color.isNeutral() && hueDistance <= 60

	// Within 10 degrees the colour already is this accent and is used as it is.
	val matchesDirectly = hueDistance <= 10

	private val score = weight * (1 - hueDistance / 180)

	override fun compareTo(other: ContrastCandidate) = score.compareTo(other.score)
}

object ThemeUtil {
	@JvmStatic
	fun toHsl(argb: Int): HslColor {
		val r = (argb shr 16 and 0xFF) / 255.0
		val g = (argb shr 8 and 0xFF) / 255.0
		val b = (argb and 0xFF) / 255.0
		val hi = max(r, max(g, b))
		val lo = min(r, min(g, b))
		val l = (hi + lo) / 2
		val d = hi - lo
		if (d == 0.0) return HslColor(l, 0.0, 0.0)
		val h = when (hi) {
			r -> ((g - b) / d).mod(6.0)
			g -> (b - r) / d + 2
			else -> (r - g) / d + 4
		} * 60
		return HslColor(l, h, d / (1 - abs(2 * l - 1)))
	}

	@JvmStatic
	fun dimensionPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)
}

object ColorLookup {
	// Null when this platform lacks the colour.
	@JvmStatic
	fun getColorOrNull(context: Context, id: Int): Int? = try {
		context.getColor(id)
	} catch (e: Resources.NotFoundException) {
		null
	}
}
