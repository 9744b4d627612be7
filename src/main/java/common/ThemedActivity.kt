package common

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.theming.ThemeControllerImpl
import kotlinx.coroutines.CoroutineScope

/** A screen themed by the app's theme controller. */
abstract class ThemedActivity : ComponentActivity() {
    /** The wallpaper collection the screen shows. */
    abstract val collection: WallpaperCollection

    abstract val rootView: ViewGroup

    /** Off while a preview opens or is open: taps on the grid are then ignored. */
    @JvmField
    var selectionEnabled = true

    /** The container's theme controller; ready before onCreate. */
    fun getThemeController(): Any = LazyProviders.resolve(ThemeControllerImpl::class.java)

    /** What the screen's model is set up with: the collection the screen shows. */
    fun getScreenConfig(): WallpaperCollection = collection

    /** The scope that posts work to the main thread while the screen lives. */
    val uiScope: CoroutineScope
        get() = lifecycleScope

    fun getPostTarget(): CoroutineScope = uiScope
}
