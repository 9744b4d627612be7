/*
 * Bundles the home screen's shared services into one immutable holder whose ten final references
 * are set once in the constructor and never reassigned.
 */
package app.compat;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

// The launcher's home services held together (key #88, built by LauncherModule).
public final class LauncherComponent {
    public final CoroutineScope appScope;
    public final SharedPreferences preferences;
    public final Database database;
    public final WidgetHost widgetHost;
    public final AppListRepository appList;
    public final HomeRepository home;
    public final DeviceInfo deviceInfo;
    public final SearchProvider search;
    /**
     * Typed as IconLoader2; its inherited source context is where IconLoader.loadDrawable fetches
     * drawables, insetting them when the offset is nonzero.
     */
    public final IconLoader2 iconLoader;
    public final PackageManager packageManager;

    /**
     * Stores each argument by reference as given, with no null checks and no copies.
     */
    public LauncherComponent(CoroutineScope appScope, SharedPreferences preferences, Database database, WidgetHost widgetHost, AppListRepository appList, HomeRepository home, DeviceInfo deviceInfo, SearchProvider search, IconLoader2 iconLoader, PackageManager packageManager) {
        this.appScope = appScope;
        this.preferences = preferences;
        this.database = database;
        this.widgetHost = widgetHost;
        this.appList = appList;
        this.home = home;
        this.deviceInfo = deviceInfo;
        this.search = search;
        this.iconLoader = iconLoader;
        this.packageManager = packageManager;
    }
}
