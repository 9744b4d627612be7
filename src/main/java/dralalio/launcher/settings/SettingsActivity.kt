/*
 * Builds its views in code. onCreate picks a page from the EXTRA_PAGE extra, puts a toolbar and a
 * FrameLayout holding the host's list (plus the page's floating button, if it has one) into a
 * vertical LinearLayout, and then asks the page to fill the list. The host owns a MainScope that
 * onDestroy cancels, so its work ends with the screen. Other code opens the screen through start.
 */
package dralalio.launcher.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toolbar
import app.compat.*
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.LazyProviders
import dralalio.launcher.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

// The launcher's settings screen: a toolbar with the Advanced item over the rows and floating
// button of the icon-pack page that its intent names.
class SettingsActivity : Activity() {
    private lateinit var host: ScreenHost

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before any view is built, so all of them use
        // it.
        setTheme(R.style.SettingsTheme)
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_title)
        host = ScreenHost(this, MainScope())
        val screen = ScreenContext(this, get(), get(), get(), get(), host)
        // valueOf throws on a name that matches no IconPageType; a missing extra gives no page.
        val page = when (intent.getStringExtra(EXTRA_PAGE)?.let(IconPageType::valueOf)) {
            IconPageType.BLACKLIST -> BlacklistSettingsFragment(false, screen, ClickHandler(intent.getStringExtra(EXTRA_TARGET)))
            IconPageType.CUSTOM_ICON_OVERVIEW ->
                IconManagementPage(screen.iconPackProvider, screen.iconPackManager, screen.navigator, object : IconPackListener {}, IconLoader(this), get(), screen)
            null -> null
        }
        val toolbar = Toolbar(this).apply {
            // Falls back to the activity title set above when there is no page.
            title = page?.let { getText(it.type.titleRes) } ?: this@SettingsActivity.title
            // Reads the theme's up arrow, then recycles the typed array once the drawable is taken
            // from it.
            navigationIcon = obtainStyledAttributes(intArrayOf(android.R.attr.homeAsUpIndicator)).run { getDrawable(0).also { recycle() } }
            // The page can consume the tap by returning true; otherwise, and always when there is
            // no page, the screen closes.
            setNavigationOnClickListener { if (page?.handleNavigationClick() != true) finish() }
            val settingsPage = SettingsPage(menu, screen.navigator as PageNavigator)
            AdvancedSettingsItem(settingsPage, 0).createItem()
            // Every menu click builds another AdvancedSettingsItem with argument 1 and returns
            // true to mark the click handled.
            setOnMenuItemClickListener { AdvancedSettingsItem(settingsPage, 1).createItem(); true }
        }
        val rows = FrameLayout(this).apply {
            addView(host.list)
            page?.getFabItem()?.let { item ->
                val fab = FloatingActionButton(context).apply { setImageResource(item.iconRes); contentDescription = item.label }
                fab.setOnClickListener { page.onFabClicked(fab) }
                // The button overlays the list at its bottom end.
                addView(fab, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // A height of 0 with weight 1 gives the rows all the height the toolbar leaves.
            addView(rows, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        // Runs after setContentView, once the list is attached.
        page?.refreshList()
    }

    override fun onDestroy() {
        // Cancelling the host's scope stops the coroutines it started.
        host.scope.cancel()
        super.onDestroy()
    }

    /**
     * Resolves T from LazyProviders by its class, with an unchecked cast.
     */
    private inline fun <reified T> get() = LazyProviders.resolve(T::class.java) as T

    companion object {
        // The IconPageType name of the page to show, and the target of its taps.
        const val EXTRA_PAGE = "page"
        const val EXTRA_TARGET = "target"

        @JvmStatic
        fun start(context: Context, extras: Bundle?) {
            val intent = Intent(context, SettingsActivity::class.java)
            extras?.let(intent::putExtras)
            // A context that is not an activity has no task to start into, and Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity from one.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
