/*
 * Builds one background renderer from a style and the theme's seed colour, then produces bitmaps
 * with it on demand. All of the choosing happens during construction. The context is wrapped for
 * dark text if asked, the seed colour is converted to HSB, and each style subtype is mapped to a
 * renderer, with palettes and tint roles derived along the way. After that, generate reseeds the
 * shared Random and hands the work to the chosen renderer. buildPalette turns three
 * saturation/brightness stops into colours of the seed hue.
 */
package app.compat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import java.util.Random

/**
 * Picks the [BackgroundRenderer] for the given [style], or [EmptyBackground] when the style has
 * none, and generates backgrounds with it.
 *
 * When `darkText` is set, resources are resolved through the dark-text home theme.
 */
class ThemeBackgroundFactory(
    @JvmField val style: BackgroundStyle,
    iconLoader: ThemeProvider,
    context: Context = ThemeHelper.defaultContext(iconLoader),
    darkText: Boolean = false,
) {

    /**
     * When darkText is false, the caller's context is used unchanged and no wrapper is created.
     */
    @JvmField
    val themedContext: Context = if (!darkText) context else {
        ContextThemeWrapper(context, R.style.BaseHomeTheme_Extras_Colors_DarkText)
    }

    @JvmField
    val renderer: BackgroundRenderer

    /**
     * Reseeded from the seed's hash code on every [generate] call.
     */
    @JvmField
    val random = Random()

    /**
     * Held while [generate] seeds [random] and runs [renderer]; released afterwards in every case.
     */
    @JvmField
    val scope: JobHandle = SeedUtil.newScope()

    /**
     * iconLoader must actually be a ThemeManager, because the cast fails with a ClassCastException
     * otherwise. The seed colour is read once here, so later theme changes do not reach an already
     * built factory.
     */
    init {
        val themes = (iconLoader as ThemeManager).themeColors()
        val hsb = themes.seedColor.toHsb()
        // The when is exhaustive over the style subtypes. Only NoneStyle yields null, and the
        // elvis at the end turns that into EmptyBackground, so renderer is never null.
        renderer = when (val s = style) {
            is StaticStyle -> StaticBackground(s, hsb, themedContext)

            is GradientStyle -> {
                // The when is used as a value, so it has to cover every ThemeMode.
                val palette = when (s.mode) {
                    ThemeMode.LIGHT -> buildPalette(
                        hsb,
                        glow = ColorStop(0.40, 0.10),
                        edge = ColorStop(1.0, 0.0),
                        vignette = ColorStop(0.95, 0.05),
                    )

                    ThemeMode.VIBRANT -> buildPalette(
                        hsb,
                        glow = ColorStop(0.35, 0.15),
                        edge = ColorStop(0.95, 0.05),
                        vignette = if (hsb.hue in 60.0..120.0)
                            ColorStop(0.88, 0.10)
                        else
                            ColorStop(0.83, 0.085),
                    )

                    ThemeMode.DARK -> buildPalette(
                        hsb,
                        glow = ColorStop(0.83, 0.08),
                        edge = ColorStop(0.31, 0.04),
                        vignette = ColorStop(0.31, 0.04),
                    )
                }
                // Four combinations exist: DARK mode picks W12 or W16, and LIGHT or VIBRANT picks
                // W11 or W15, each depending on whether the variant is DARK or LIGHT.
                val tint = when (s.mode) {
                    ThemeMode.DARK -> when (s.variant) {
                        GradientVariant.DARK -> ColorRole.W12
                        GradientVariant.LIGHT -> ColorRole.W16
                    }

                    else -> when (s.variant) {
                        GradientVariant.DARK -> ColorRole.W11
                        GradientVariant.LIGHT -> ColorRole.W15
                    }
                }
                GradientBackground(themedContext, BackgroundSpec(tint, ThemedSource(palette)))
            }

            is ImageStyle ->
                ImageBackground(themedContext, BackgroundSpec(ColorRole.W17, PatternThemeSource(this)))

            is TextureStyle -> {
                // Only NOISE and HAZE are built without fixed drawables. LIME_PEAK and
                // COOL_CRYSTAL each pair a gradient drawable with a stroke colour, either a
                // resolved colour resource or plain black.
                val source: BackgroundThemeSource = when (s.kind) {
                    TextureKind.NOISE -> ThemeNoiseSource(themedContext)
                    TextureKind.LIME_PEAK -> SignatureThemeSource(
                        themedContext,
                        R.drawable.nld_tex_coral_gradient_lossless,
                        ColorResources.getColor(themedContext, R.color.nld_sticker_coral_stroke_color),
                    )

                    TextureKind.COOL_CRYSTAL -> SignatureThemeSource(
                        themedContext,
                        R.drawable.nld_tex_opal_gradient_lossless,
                        Color.BLACK
                    )

                    TextureKind.HAZE -> {
                        // HAZE uses the same hue test as VIBRANT mode, but it places those stops
                        // on edge and fixes vignette at (1.0, 0.0).
                        val palette = when {
                            hsb.hue in 60.0..120.0 -> {
                                buildPalette(
                                    hsb,
                                    glow = ColorStop(0.35, 0.15),
                                    edge = ColorStop(0.88, 0.10),
                                    vignette = ColorStop(1.0, 0.0),
                                )
                            }

                            else -> {
                                buildPalette(
                                    hsb,
                                    glow = ColorStop(0.35, 0.15),
                                    edge = ColorStop(0.83, 0.085),
                                    vignette = ColorStop(1.0, 0.0),
                                )
                            }
                        }
                        ThemedSource(palette)
                    }
                }
                TextureBackground(themedContext, source)
            }

            is PatternStyle -> PatternBackground(themedContext, s, hsb)

            is AnimatedStyle -> {
                val source = when (s.kind) {
                    // BLOOM receives this factory itself as its source, while CYCLE gets a fixed
                    // palette derived from the seed HSB.
                    AnimatedKind.BLOOM -> AnimatedFactorySource(this)
                    AnimatedKind.CYCLE -> ThemedSource(AnimatedBackground.paletteFor(hsb))
                }
                AnimatedBackground(themedContext, BackgroundSpec(ColorRole.W17, source))
            }

            is AccentStyle -> {
                // The attribute order fixes the indices read below. Index 0 feeds glow, index 1
                // feeds edge and index 2 feeds vignette, and any attribute the theme lacks comes
                // back as transparent.
                val ta = themedContext.obtainStyledAttributes(
                    intArrayOf(R.attr.accent1_0900, R.attr.neutral2_0000, R.attr.neutral2_0050),
                )
                val palette = try {
                    Palette(
                        glow = ta.getColor(0, Color.TRANSPARENT),
                        edge = ta.getColor(1, Color.TRANSPARENT),
                        vignette = ta.getColor(2, Color.TRANSPARENT),
                    )
                } finally {
                    // The TypedArray is recycled even if a getColor call throws.
                    ta.recycle()
                }
                AccentBackground(themedContext, BackgroundSpec(ColorRole.W17, ThemedSource(palette)))
            }

            is NoneStyle -> null

            is GlowStyle -> {
                val palette = buildPalette(
                    hsb,
                    glow = ColorStop(saturation = 0.90, brightness = 0.06),
                    edge = ColorStop(saturation = 0.90, brightness = 0.08),
                    vignette = ColorStop(saturation = 0.20, brightness = 0.04),
                )
                GlowBackground(themedContext, BackgroundSpec(ColorRole.W17, ThemedSource(palette)))
            }
        } ?: EmptyBackground()
    }

    // ------ Generation ---------------------------------------------------

    /**
     * Reseeds [random] from the hash code of [seed] and lets [renderer] generate with it while
     * [scope] is held.
     *
     * @return what [renderer] generated
     */
    suspend fun generate(
        w: Int,
        state: WhiteboardWindow,
        h: Int,
        seed: BoneSource,
    ): Bitmap? {
        // awaitReady runs before the try, so if it throws, the finally block and its cancel are
        // not reached.
        scope.awaitReady()
        try {
            return run {
                // java.util.Random is deterministic after setSeed, so two seeds with equal hash
                // codes hand the renderer the same random sequence.
                random.setSeed(seed.hashCode().toLong())
                renderer.generate(w, state, h, random)
            }
        } finally {
            scope.cancel(null)
        }
    }

    companion object {
        /**
         * Build a 3-stop [Palette] whose colours all take the hue of [hsb]. When [hsb] reports
         * `isDark()`, its brightness is used in place of each stop's own.
         *
         * @param hsb      the derived seed HSB
         * @param glow     HSB stop for the glow color
         * @param edge     HSB stop for the edge color
         * @param vignette HSB stop for the vignette color
         * @return a [Palette] with the three derived colors
         */
        @JvmStatic
        fun buildPalette(
            hsb: HsbColor,
            glow: ColorStop,
            edge: ColorStop,
            vignette: ColorStop,
        ): Palette {
            // Example: a dark seed with brightness 0.2 under LIGHT mode ignores the stop
            // brightnesses 0.10, 0.0 and 0.05 and uses 0.2 for all three. The resulting colours
            // then differ only by saturation.
            val h = hsb.hue
            val v = hsb.brightness
            return Palette(
                glow = HsbColor(
                    glow.saturation,
                    if (hsb.isDark()) v else glow.brightness, h,
                ).toArgb(),
                edge = HsbColor(
                    edge.saturation,
                    if (hsb.isDark()) v else edge.brightness, h,
                ).toArgb(),
                vignette = HsbColor(
                    vignette.saturation,
                    if (hsb.isDark()) v else vignette.brightness, h,
                ).toArgb(),
            )
        }
    }
}
