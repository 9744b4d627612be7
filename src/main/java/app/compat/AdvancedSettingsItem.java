/*
 * Supplies a settings entry chosen by kind: 0 builds the advanced-preferences menu item, and any
 * other value opens the details page through the page's navigator.
 */
package app.compat;

import dralalio.launcher.R;

public final class AdvancedSettingsItem extends LambdaBase implements Supplier {
    public final SettingsPage page;
    public final int kind;

    public AdvancedSettingsItem(SettingsPage settingsPage, int kind) {
        super(0);
        this.kind = kind;
        this.page = settingsPage;
    }

    @Override
    public final Object createItem() {
        SettingsPage settingsPage = this.page;
        switch (this.kind) {
            case 0:
                return MenuItems.buildItem(settingsPage.menuHost, MenuAction.MORE, R.drawable.ic_ip_act_expand_more, R.string.pref_advanced, null, 0, null, null, 1012);
            default:
                // Throws ClassCastException unless the page's navigator is a DefaultPageNavigator.
                return ((DefaultPageNavigator) settingsPage.navigator).openPage(true, Destination.DETAILS);
        }
    }
}
