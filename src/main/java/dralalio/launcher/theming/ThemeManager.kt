package dralalio.launcher.theming

import app.compat.HsbColor
import app.compat.ThemeProvider

/** The source of the theme's colours, from which backgrounds are generated. */
interface ThemeManager : ThemeProvider {
    fun themeColors(): Colors

    class Colors(val seedColor: SeedColor)

    class SeedColor(val argb: Int) {
        fun toHsb(): HsbColor = HsbColor.fromArgb(argb)
    }
}
