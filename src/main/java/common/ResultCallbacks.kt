package common

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultContract
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** Starts an activity for its result code. */
class ResultContract : ActivityResultContract<Intent, Int>() {
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}

/** Kind 4: back from an activity the screen started, its state is brought up to date. */
class ResultCallbacks(private val kind: Int, private val activity: WallpaperCollectionActivity) : ActivityResultCallback<Int> {
    override fun onActivityResult(result: Int) = activity.refreshState()
}
