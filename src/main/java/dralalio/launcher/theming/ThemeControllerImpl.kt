package dralalio.launcher.theming

import android.content.Context
import android.graphics.Bitmap
import android.os.UserManager
import android.preference.PreferenceManager
import java.io.File

/** The app's theme settings, one instance from the container. */
class ThemeControllerImpl(override val context: Context) : ThemeManager {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /** The app-wide controller that screens hand on to; the container's single is that controller. */
    val delegate: Lazy<Any> = lazyOf(this)

    val useBlackTheme: Boolean
        get() = prefs.getBoolean(KEY_BLACK_THEME, false)

    /** What decides whether this user may set wallpapers (see common.AccessChecks). */
    val accessState: UserManager
        get() = context.getSystemService(UserManager::class.java)

    /** The launcher's own wallpaper, chosen in the wallpaper collection; null until one is set. */
    val wallpaperFile: File?
        get() = prefs.getString(KEY_WALLPAPER, null)?.let(::File)

    /** Stores the bitmap as the launcher's wallpaper (call off the main thread). */
    fun setWallpaper(bitmap: Bitmap) {
        val file = File(context.filesDir, "wallpaper.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        prefs.edit().putString(KEY_WALLPAPER, file.path).apply()
    }

    override fun themeColors() = ThemeManager.Colors(ThemeManager.SeedColor(prefs.getInt(KEY_SEED_COLOR, DEFAULT_SEED)))

    companion object {
        const val KEY_BLACK_THEME = "black_theme"
        const val KEY_SEED_COLOR = "theme_seed_color"
        const val KEY_WALLPAPER = "theme_wallpaper_file"
        private const val DEFAULT_SEED = 0xFF3D5AFE.toInt()
    }
}
