package app.compat

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.text.Collator
import kotlin.coroutines.Continuation
import dralalio.launcher.R

// A page's message row: a text and an optional second line.
class MessageItem(context: Context, title: Int, subtitle: Int? = null, extra: Any? = null) :
    BaseItem(context.getText(title), subtitle?.let { context.getText(it) }) {
    // The form Java callers use: mask marks the arguments left at their defaults.
    constructor(context: Context, title: Int, subtitle: Int, extra: Any?, mask: Int) :
        this(context, title, if ((mask and 4) != 0) null else subtitle, extra)
}

// The leading icon, title and trailing icon of a row's state.
class ListItemState(val icon: Int, val title: String? = null, val trailingDrawableColor: Int? = null)

// A row of the icon screens with a trailing icon; a tap runs its action.
class IconListItem(
    title: CharSequence,
    subtitle: CharSequence? = null,
    val trailingDrawable: Int,
    val updated: Long? = null,
    val type: Int = 0,
    val state: ListItemState? = null,
    val enabled: Boolean,
    val context: Context,
    val navigator: Navigator,
    val action: ItemClickAction? = null,
) : BaseItem(title, subtitle) {
    override fun bind(holder: ClickInfo) {
        super.bind(holder)
        holder.trailingView.setImageResource(trailingDrawable)
        holder.itemView.isEnabled = enabled
    }

    override fun onClick(holder: ItemHolder?, info: ClickInfo?, view: View?) {
        action?.invoke()
    }
}

// An app row of the "Edit icons" page: its icon from the pack and a trailing colour swatch or
// state icon.
class IconEntryItem(
    val info: IconPackEntry,
    val autoApplied: Boolean,
    val trailingDrawable: Any?,
    val iconSize: Int,
    val iconPadding: Int,
    val iconPackProvider: IconPackProvider,
    val iconLoader: IconLoader,
) : BaseItem(info.name, null) {
    override fun bind(holder: ClickInfo) {
        holderData = iconPackProvider.iconFor(info)
        subtitle = if (autoApplied) holder.itemView.context.getText(R.string.icon_auto_applied) else null
        super.bind(holder)
        holder.iconView.layoutParams.width = iconSize
        holder.iconView.layoutParams.height = iconSize
        holder.iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        when (trailingDrawable) {
            is Int -> holder.trailingView.setImageDrawable(ColorDrawable(trailingDrawable))
            is ListItemState -> holder.trailingView.setImageResource(trailingDrawable.icon)
        }
    }
}

// Collects a page's rows; build() is the finished list.
class ItemListBuilder(capacity: Int = 10) {
    @JvmField
    val items: MutableList<Any> = ArrayList(capacity)

    fun add(item: Any) {
        items.add(item)
    }

    fun build(): List<Any> = items.toList()

    fun getFilter(): List<Any> = build()
}

// Taps of the "Edit icons" page: 0 and 1 switch the filter, 2 shows the remaining apps too.
class ItemClickAction(val page: IconManagementPage, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> page.filter = UnsupportedFilter.ALL_UNSUPPORTED_APPS
            1 -> page.filter = UnsupportedFilter.APPS_MISSING_CUSTOM_ICONS
            else -> page.showAllApps = true
        }
        page.refreshList()
    }
}

enum class UnsupportedFilter { ALL_UNSUPPORTED_APPS, APPS_MISSING_CUSTOM_ICONS }

enum class SortOrder { NAME }

// Orders apps by the key that order names (the label, as people read it).
class IndexFilter(val flags: Int, val order: SortOrder) : Comparator<IconPackEntry> {
    override fun compare(a: IconPackEntry, b: IconPackEntry) = Collator.getInstance().compare(a.name.toString(), b.name.toString())
}

object TimeUtils {
    fun now() = System.currentTimeMillis()
}

// The apps that have no custom icon yet.
class LoadIconsBlock(val manager: IconPackManager, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<IconPackEntry> {
    override suspend fun invoke(scope: CoroutineScope) = manager.appsMissingCustomIcons()
}

// The icon assistant's run: the packages it gave an icon.
class AutoApplyCoroutine(val page: IconManagementPage, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Set<String> {
    override suspend fun invoke(scope: CoroutineScope) = page.packSource.manager.autoApplyIcons()
}
