package common

import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.compat.ListItem
import app.compat.PendingState
import dralalio.launcher.theming.ThemeControllerImpl
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The preview's buttons: kind 0 (small) closes the preview, kind 1 (large) makes it the launcher's wallpaper, now or once it has loaded. */
class ActivityClickListener(private val activity: WallpaperCollectionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            ActivityActions(activity, 1).invoke(null)
            return
        }
        val state = WallpaperState(activity)
        if (activity.isRefreshing) state.apply() else activity.pendingState = state
    }
}

/** Making the previewed wallpaper the launcher's wallpaper (ThemeControllerImpl); runs when its full image is there. */
class WallpaperState(private val activity: WallpaperCollectionActivity) : PendingState {
    override fun apply() {
        activity.pendingState = null
        val bitmap = (activity.backgroundDrawable as? BitmapDrawable)?.bitmap ?: return
        activity.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { (activity.getThemeController() as ThemeControllerImpl).setWallpaper(bitmap) }
                ActivityActions(activity, 1).invoke(null)
            } catch (e: IOException) {
                Log.w("WallpaperState", "Wallpaper not saved", e)
            }
        }
    }
}

/** Retries the load now (kind 0, the error item's button). */
class ErrorItemActions(private val activity: WallpaperCollectionActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(block = StartupTask(activity, null))
    }
}

/** The grid's error item: the server can't be reached, with a retry button. */
class MessageItem(val actions: ErrorItemActions) : ListItem

/** A row at the end of the grid that runs an action. */
class ActionItem(val action: ActivityActions) : ListItem
