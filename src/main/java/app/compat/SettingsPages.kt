package app.compat

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The icon-pack pages, with the title each shows.
enum class IconPageType(@JvmField val titleRes: Int) {
    BLACKLIST(R.string.category_blacklist),
    CUSTOM_ICON_OVERVIEW(R.string.edit_icons_title),
}

// What a settings page is made with.
class ScreenContext(
    val context: Context,
    val prefs: SharedPreferences,
    val navigator: Navigator,
    val iconPackManager: IconPackManager,
    val iconPackProvider: IconPackProvider,
    val host: ScreenHost,
)

// Shows settings pages: it loads a page's rows in its scope and lists them; rows pass their taps
// to it.
open class ScreenHost(@JvmField val context: Context, @JvmField val scope: CoroutineScope) {
    @JvmField
    val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    @JvmField
    var shown: ListResult? = null

    open fun handle(info: ClickInfo, action: ClickAction, view: View) = action.run(info, view)

    fun refresh(page: BaseSettingsPage) = scope.launch {
        val result = page.loadItems()
        shown = result
        list.removeAllViews()
        ItemHolder(this@ScreenHost).show(list, result.items)
    }
}

// An icon-pack settings page: its header, the pack it works on, its floating button and its rows.
abstract class BaseSettingsPage(
    @JvmField val screenContext: ScreenContext,
    @JvmField val type: IconPageType,
    @JvmField val menuIds: IntArray = intArrayOf(),
    @JvmField val showSearch: Boolean = false,
    extra: Any? = null,
) {
    @JvmField val context: Context = screenContext.context
    @JvmField val prefs: SharedPreferences = screenContext.prefs
    @JvmField val packSource = PackSource(screenContext.iconPackManager)
    @JvmField val header = HeaderSource(context.getText(type.titleRes))
    val headerSource get() = header

    open fun getCloseAction(): CloseAction? = null

    open fun getFabItem(): CloseAction? = getCloseAction()

    open fun getCategoryItem(): CategoryItem? = null

    fun getNavigator() = screenContext.navigator

    fun getIconPackProvider() = screenContext.iconPackProvider

    fun getBlacklistStore() = packSource

    fun iconSize() = context.resources.getDimensionPixelSize(R.dimen.settings_icon_size)

    fun iconPadding() = context.resources.getDimensionPixelSize(R.dimen.settings_icon_padding)

    // Leaves the page: it comes off the navigator's stack, and the screen that shows it closes.
    fun close() {
        screenContext.navigator.backStack.remove(this)
        (screenContext.host.context as? Activity)?.finish()
    }

    open fun refreshList() {
        screenContext.host.refresh(this)
    }

    open fun onFabClicked(button: FloatingActionButton) = close()

    open fun handleNavigationClick() = false

    open suspend fun buildItems(): Any? = null

    open suspend fun loadItems(): ListResult = buildItems() as ListResult
}
