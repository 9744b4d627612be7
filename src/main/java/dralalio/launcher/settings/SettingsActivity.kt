package dralalio.launcher.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dralalio.launcher.R

// The launcher's settings screen.
class SettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.SettingsTheme)
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, extras: Bundle?) {
            val intent = Intent(context, SettingsActivity::class.java)
            extras?.let(intent::putExtras)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
