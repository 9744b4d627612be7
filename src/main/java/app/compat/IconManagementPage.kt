/*
 * Builds the icon-editing settings page, whose list is rebuilt each time loadItems runs. loadItems
 * reads two app sets from iconPackManager, picks one by the mutable filter and sorts it. If that
 * set is empty it returns an all-done list. Otherwise it may run the auto-apply step and then
 * lists the apps as IconEntryItem rows. createFilterItem supplies the row under the header
 * message, and the shared row templates and timestamps are built once in the constructor and
 * reused on every load.
 */
package app.compat

import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconManagementPage(
    private val iconPackProvider: IconPackProvider,
    private val iconPackManager: IconPackManager,
    private val navigator: Navigator,
    private val iconPackListener: IconPackListener,
    private val iconLoader: IconLoader,
    settings: IconPackSettings,
    screenContext: ScreenContext,
): BaseSettingsPage(screenContext, IconPageType.CUSTOM_ICON_OVERVIEW) {

    private val closeAction = CloseAction(R.drawable.ic_ip_act_done, context.getString(R.string.button_close), false)
    private val blacklistItem = ListItemState(
        icon = R.drawable.ic_ip_act_eye_crossed,
        title = context.getString(R.string.category_blacklist),
    )
    /**
     * Shared state for the filter row and the icon-assistant row, so every row built here refers
     * to this one instance.
     */
    private val autoFixItem = ListItemState(
        icon = R.drawable.ic_circle_small,
        trailingDrawableColor = R.drawable.ic_ip_act_filter,
    )
    private val hideAppsItem = IconListItem(
        title = context.getText(R.string.hide_apps_select),
        trailingDrawable = R.drawable.ic_ip_act_eye_crossed,
        state = ListItemState(
            icon = R.drawable.ic_ip_act_add,
            title = context.getString(R.string.pref_advanced),
        ),
        enabled = true,
        context = context,
        navigator = navigator,
        action = ItemClickAction(this, 2),
    )
    private val allSupportedItem = IconListItem(
        title = context.getText(R.string.all_apps_supported),
        trailingDrawable = R.drawable.ic_ip_act_check_circle,
        type = 27,
        enabled = true,
        context = context,
        navigator = navigator,
    )
    /**
     * The title is always built for a count of zero, so this row only suits the all-done list
     * shown when nothing is missing.
     */
    private val missingIconsItem = IconListItem(
        title = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0),
        trailingDrawable = R.drawable.ic_ip_act_check_circle,
        type = 3,
        enabled = true,
        context = context,
        navigator = navigator,
    )

    /**
     * Both vars are read only inside loadItems, so a change shows only after the next load.
     */
    var showAllApps: Boolean = false
    var filter = UnsupportedFilter.ALL_UNSUPPORTED_APPS
    /**
     * Both timestamps are taken once at construction, so every row built later carries the same
     * time, however late the load happens.
     */
    private val createdAt = TimeUtils.now()
    private val updatedAt = TimeUtils.now()

    init {
        // Runs once per page instance, before any load, and reports the screen-open event through
        // the given settings.
        AtomicUpdaterBase.trackScreen(settings, "open_edit_icons_screen")
    }

    override fun getCloseAction() = closeAction

    /**
     * Builds the header row for a filter. missingCount only matters for APPS_MISSING_CUSTOM_ICONS.
     */
    fun createFilterItem(filter: UnsupportedFilter, missingCount: Int): IconListItem {
        return when (filter) {
            UnsupportedFilter.ALL_UNSUPPORTED_APPS -> IconListItem(
                title = context.getText(R.string.all_unsupported_apps),
                subtitle = context.getText(R.string.button_tap_to_show),
                trailingDrawable = R.drawable.ic_ip_act_unknown_app,
                updated = updatedAt,
                type = 24,
                state = autoFixItem,
                enabled = true,
                context = context,
                navigator = navigator,
                action = ItemClickAction(this, 1),
            )

            UnsupportedFilter.APPS_MISSING_CUSTOM_ICONS -> {
                // A nonzero count gets a plural title with that count, the block icon, a tap
                // subtitle and a click action; for example, 3 gives the plural form for three
                // apps. Zero goes to the else branch, which has a check icon, type 26, no subtitle
                // and no click action.
                if (missingCount != 0) {
                    IconListItem(
                        title = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, missingCount, missingCount),
                        subtitle = context.getText(R.string.button_tap_to_show),
                        trailingDrawable = R.drawable.ic_block_white,
                        updated = updatedAt,
                        type = 24,
                        state = autoFixItem,
                        enabled = true,
                        context = context,
                        navigator = navigator,
                        action = ItemClickAction(this, 0),
                    )
                } else {
                    IconListItem(
                        title = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0),
                        trailingDrawable = R.drawable.ic_ip_act_check_circle,
                        updated = updatedAt,
                        type = 26,
                        state = autoFixItem,
                        enabled = true,
                        context = context,
                        navigator = navigator,
                    )
                }
            }
        }
    }

    override fun onFabClicked(button: FloatingActionButton) {
        close()
    }

    override suspend fun loadItems(): ListResult {
        // Turning both results into sets drops duplicates before sorting, so each app appears at
        // most once in the list.
        val packs = withContext(Dispatchers.IO, LoadIconsBlock(iconPackManager, null)).toSet()
        val missing = iconPackManager.collectApps(true).toSet()
        // ALL_UNSUPPORTED_APPS lists the collectApps result and APPS_MISSING_CUSTOM_ICONS lists
        // the loaded set. Every later step keeps the sorted order.
        val items = (when (filter) {
            UnsupportedFilter.ALL_UNSUPPORTED_APPS -> missing
            UnsupportedFilter.APPS_MISSING_CUSTOM_ICONS -> packs
        })
            .sortedWith(IndexFilter(0, SortOrder.NAME))

        // Case: all done?
        if (items.isEmpty()) {
            // The local copy fixes one read of the var for the when below.
            val filter = filter
            val builder = ItemListBuilder().apply {
                add(HeaderItem(headerSource.header))
                val message = MessageItem(
                    context = context,
                    title = R.string.all_done,
                )
                this.items.add(message)
                // Under ALL_UNSUPPORTED_APPS the empty list shows two zero-count rows: the variant
                // from createFilterItem with no click action, and missingIconsItem.
                when (filter) {
                    UnsupportedFilter.ALL_UNSUPPORTED_APPS -> {
                        add(
                            item = createFilterItem(UnsupportedFilter.APPS_MISSING_CUSTOM_ICONS, 0),
                        )
                        add(
                            item = missingIconsItem,
                        )
                    }
                    UnsupportedFilter.APPS_MISSING_CUSTOM_ICONS -> add(
                        item = allSupportedItem,
                    )
                }
            }
            // Returning here means auto-apply never runs when the chosen set is empty.
            return ListResult(builder.items, builder.build())
        }

        // Perform auto-apply if enabled
        val autoApplyAllowed = when {
            // Auto-apply needs both the manager flag and the stored preference. A missing
            // preference counts as enabled, so while the flag is set only an explicit false turns
            // it off.
            !iconPackManager.autoApply -> false
            else -> {
                val key = "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED"
                iconPackManager.prefs.getBoolean(key, true)
            }
        }
        val autoApplied =
            if (autoApplyAllowed)
                // Runs on the default dispatcher. When it is skipped, the empty set makes every
                // autoApplied check below false and hides the assistant row.
                withContext(Dispatchers.Default, AutoApplyCoroutine(this@IconManagementPage, null))
            else
                emptySet()

        val filter = filter
        // The filter row always gets the size of the collectApps set, whichever set the filter
        // chose.
        val missingCount = missing.size
        val autoApplyCount = autoApplied.size

        val builder = ItemListBuilder().apply {
            add(HeaderItem(headerSource.header))
            val message = MessageItem(
                context = context,
                title = R.string.edit_icons_individually,
                subtitle = R.string.icon_pack_unsupported_apps_text,
            )
            this.items.add(message)
            add(createFilterItem(filter, missingCount))
            // The icon-assistant row appears only under ALL_UNSUPPORTED_APPS with at least one
            // auto-applied app; for example, 4 applied apps give the plural subtitle for four.
            if (filter == UnsupportedFilter.ALL_UNSUPPORTED_APPS && autoApplyCount > 0) {
                add(
                    IconListItem(
                        title = context.getText(R.string.icon_assistant),
                        subtitle = context.resources.getQuantityString(
                            R.plurals.x_icons_were_autocorrected,
                            autoApplyCount,
                            autoApplyCount,
                        ),
                        trailingDrawable = R.drawable.ic_ip_act_pen_tool,
                        updated = createdAt,
                        type = 23,
                        state = autoFixItem,
                        enabled = true,
                        context = context,
                        navigator = navigator,
                    ),
                )
            }
        }

        // Items that are not in the pack source come first
        val packComponents = packSource.packs.toSet()
        // Subtraction keeps the sorted order. For example, 5 items of which 2 are in
        // packSource.packs leave 3 apps here.
        val missingApps = (items - packComponents)
        // These apps come first, each with its own color as the trailing drawable. Each is marked
        // auto-applied when its package name is in the auto-applied set.
        missingApps.forEach { info ->
                builder.add(
                    IconEntryItem(
                        info = info,
                        autoApplied = info.packageName in autoApplied,
                        trailingDrawable = info.color,
                        iconSize = iconSize(),
                        iconPadding = iconPadding(),
                        iconPackProvider = iconPackProvider,
                        iconLoader = iconLoader,
                    ),
                )
            }

        // Either the remaining items are listed as well
        if (showAllApps) {
            (items - missingApps.toSet()).forEach { info ->
                    builder.add(
                        IconEntryItem(
                            info = info,
                            autoApplied = info.packageName in autoApplied,
                            trailingDrawable = blacklistItem,
                            iconSize = iconSize(),
                            iconPadding = iconPadding(),
                            iconPackProvider = iconPackProvider,
                            iconLoader = iconLoader,
                        ),
                    )
                }
        } else if (missingApps.size < items.size) {
            // Or the hide-apps entry stands in for them
            builder.add(item = hideAppsItem)
        }

        // Continuing the 5-item example, showAllApps adds the other 2 apps with the blacklist
        // state. Otherwise 3 < 5 adds hideAppsItem in their place, and when no item is in
        // packSource.packs, neither is added.
        return ListResult(builder.items, builder.build())
    }
}
