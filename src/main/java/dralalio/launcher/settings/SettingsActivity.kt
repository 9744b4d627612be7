package dralalio.launcher.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.compat.*
import common.LazyProviders
import dralalio.launcher.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

// The launcher's settings screen: it lists the rows of the icon-pack page that its intent names.
class SettingsActivity : Activity() {
    private lateinit var host: ScreenHost

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.SettingsTheme)
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_title)
        host = ScreenHost(this, MainScope())
        setContentView(host.list)
        val screen = ScreenContext(this, get(), get(), get(), get(), host)
        when (intent.getStringExtra(EXTRA_PAGE)?.let(IconPageType::valueOf)) {
            IconPageType.BLACKLIST -> BlacklistSettingsFragment(false, screen, ClickHandler(intent.getStringExtra(EXTRA_TARGET)))
            IconPageType.CUSTOM_ICON_OVERVIEW ->
                IconManagementPage(screen.iconPackProvider, screen.iconPackManager, screen.navigator, object : IconPackListener {}, IconLoader(this), get(), screen)
            null -> null
        }?.refreshList()
    }

    override fun onDestroy() {
        host.scope.cancel()
        super.onDestroy()
    }

    private inline fun <reified T> get() = LazyProviders.resolve(T::class.java) as T

    companion object {
        // The IconPageType name of the page to show, and the target of its taps.
        const val EXTRA_PAGE = "page"
        const val EXTRA_TARGET = "target"

        @JvmStatic
        fun start(context: Context, extras: Bundle?) {
            val intent = Intent(context, SettingsActivity::class.java)
            extras?.let(intent::putExtras)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
