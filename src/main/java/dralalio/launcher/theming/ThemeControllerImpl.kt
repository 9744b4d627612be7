package dralalio.launcher.theming

import android.app.WallpaperManager
import android.content.Context
import android.preference.PreferenceManager

/** The app's theme settings, one instance from the container. */
class ThemeControllerImpl(override val context: Context) : ThemeManager {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /** The app-wide controller that screens hand on to; the container's single is that controller. */
    val delegate: Lazy<Any> = lazyOf(this)

    val useBlackTheme: Boolean
        get() = prefs.getBoolean(KEY_BLACK_THEME, false)

    /** What decides whether this user may set the system wallpaper (see common.AccessChecks). */
    val accessState: WallpaperManager
        get() = WallpaperManager.getInstance(context)

    override fun themeColors() = ThemeManager.Colors(ThemeManager.SeedColor(prefs.getInt(KEY_SEED_COLOR, DEFAULT_SEED)))

    companion object {
        const val KEY_BLACK_THEME = "black_theme"
        const val KEY_SEED_COLOR = "theme_seed_color"
        private const val DEFAULT_SEED = 0xFF3D5AFE.toInt()
    }
}
