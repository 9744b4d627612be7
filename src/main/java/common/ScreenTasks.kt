package common

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Loads the wallpapers when the screen starts. */
class StartupTask(private val activity: WallpaperCollectionActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadWallpapers()
}

/** Tries the load again every RETRY_DELAY_MS until it succeeds; the activity cancels this job then. */
class RetryTask(private val activity: WallpaperCollectionActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(RETRY_DELAY_MS)
            activity.loadWallpapers()
        }
    }

    companion object {
        const val RETRY_DELAY_MS = 3000L
    }
}

/** Brings the screen's state up to date: nothing is loading any more, so the spinner fades out. */
class RefreshStateTask(private val activity: WallpaperCollectionActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingAnimationView.animate().alpha(0f).setInterpolator(Interpolators.standard).setDuration(300).start()
    }
}
