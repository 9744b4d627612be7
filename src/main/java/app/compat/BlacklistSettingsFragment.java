/*
 * Settings page listing the apps of the pack in packSource, with a floating edit button and
 * navigation back to settings. buildItems turns those apps into a list of a header, a category
 * message, one AppItem per app and a trailing blank spacer. The sort order comes from the
 * SMART_SORT preference on each build. refreshList runs the base refresh and then reloads the
 * blacklist store.
 */
package app.compat;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Comparator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class BlacklistSettingsFragment extends BaseSettingsPage {
    public final boolean showSettings;
    public final ClickHandler clickListener;
    public final CloseAction fabItem;
    public final CategoryItem categoryItem;

    public BlacklistSettingsFragment(boolean showSettings, ScreenContext screenContext, ClickHandler clickListener) {
        super(screenContext, IconPageType.BLACKLIST, new int[]{9}, false, null);
        this.showSettings = showSettings;
        this.clickListener = clickListener;
        this.fabItem = new CloseAction(R.drawable.ic_ip_act_edit, null, false);
        this.categoryItem = new CategoryItem(context.getText(R.string.category_blacklist), false, 3, false, 10);
    }

    @Override
    public final CloseAction getFabItem() {
        return fabItem;
    }

    @Override
    public final CategoryItem getCategoryItem() {
        return categoryItem;
    }

    @Override
    public final void refreshList() {
        super.refreshList();
        // The blacklist store reload runs only after the base class has refreshed.
        getBlacklistStore().reload();
    }

    @Override
    public final void onFabClicked(FloatingActionButton fab) {
        // Opens the blacklist screen for the target carried by the click handler passed to the
        // constructor.
        getNavigator().navigate(new OpenBlacklistAction(clickListener.target));
    }

    @Override
    public final boolean handleNavigationClick() {
        // showSettings chooses between starting SettingsActivity directly and letting the
        // navigator open settings; either way the click counts as handled.
        if (showSettings) {
            SettingsActivity.Companion.start(context, null);
        } else {
            getNavigator().openSettings();
        }
        return true;
    }

    @Override
    public final Object buildItems(Continuation continuation) {
        IconPack pack = ((PackSource) packSource).pack;

        Comparator<IconPackEntry> comparator;
        // The preference defaults to true, so smart sorting applies until it is switched off.
        if (prefs.getBoolean("dralalio.launcher.key.SMART_SORT", true)) {
            comparator = IconPackEntry.smartComparator;
        } else {
            comparator = IconPackEntry.defaultComparator;
        }

        List<IconPackEntry> apps = CollectionUtils.sortItems(pack, comparator);
        // The builder is sized to the app count, but the header and message rows are added on top
        // of the apps.
        ItemListBuilder builder = new ItemListBuilder(apps.size());

        builder.add(new HeaderItem(((HeaderSource) header).headerTitle));
        builder.add(new MessageItem(context, R.string.category_blacklist, 0, null, 28));

        for (IconPackEntry app : apps) {
            builder.add(new AppItem(app, getIconPackProvider()));
        }

        int material36 = DimensionUtils.getDimensionPixels(context, R.dimen.material36);
        // Spacer height is the material56 plus material36 dimensions in pixels, making a blank
        // final row of that combined height.
        int spacerHeight = DimensionUtils.getDimensionPixels(context, R.dimen.material56) + material36;

        HeaderItem spacer = new HeaderItem(spacerHeight);
        List items = builder.items;
        // The spacer goes straight into the builder's list after all the app rows, so it always
        // comes last.
        items.add(spacer);

        return new ListResult(items, builder.getFilter());
    }
}
