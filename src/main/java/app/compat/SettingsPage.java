package app.compat;

import android.view.Menu;

// A settings page: the menu its toolbar shows and the navigator of its pages.
public class SettingsPage {
    public final Menu menuHost;
    public final PageNavigator navigator;

    public SettingsPage(Menu menuHost, PageNavigator navigator) {
        this.menuHost = menuHost;
        this.navigator = navigator;
    }
}
