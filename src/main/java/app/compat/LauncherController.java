/*
 * Groups the launcher's Android context, its database and its repositories, services and handlers
 * in one object. Its public final fields are set once by the constructor. It has no logic of its
 * own: callers read a field to reach a collaborator, so every holder of the same controller shares
 * the same instances.
 */
package app.compat;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

// The launcher's central controller and the services it works with (key Dependency101, built by ServiceFactory).
public final class LauncherController implements Dependency101 {
    public final Context context;
    public final Database database;
    public final AppRepository apps;
    public final DeviceInfo deviceInfo;
    public final ShortcutRepository shortcuts;
    public final Navigator navigator;
    public final StringTransformer transformer;
    /**
     * Shared preferences are handed in from outside; this class neither opens nor edits them.
     */
    public final SharedPreferences preferences;
    public final IconRepository icons;
    public final NotificationRepository notifications;
    public final GestureHandler gestures;
    public final WidgetHost widgetHost;
    public final SearchEngine searchEngine;
    public final UsageTracker usage;
    public final PermissionManager permissions;
    public final ErrorActionListener errorListener;
    public final BackupService backup;
    public final SettingsRepository settings;
    public final IssuerIndex issuers;

    /**
     * Copies each of the nineteen arguments into the field of the same name without null checks,
     * so a null argument only surfaces when that field is later used.
     */
    public LauncherController(Context context, Database database, AppRepository apps, DeviceInfo deviceInfo, ShortcutRepository shortcuts, Navigator navigator, StringTransformer transformer, SharedPreferences preferences, IconRepository icons, NotificationRepository notifications, GestureHandler gestures, WidgetHost widgetHost, SearchEngine searchEngine, UsageTracker usage, PermissionManager permissions, ErrorActionListener errorListener, BackupService backup, SettingsRepository settings, IssuerIndex issuers) {
        this.context = context;
        this.database = database;
        this.apps = apps;
        this.deviceInfo = deviceInfo;
        this.shortcuts = shortcuts;
        this.navigator = navigator;
        this.transformer = transformer;
        this.preferences = preferences;
        this.icons = icons;
        this.notifications = notifications;
        this.gestures = gestures;
        this.widgetHost = widgetHost;
        this.searchEngine = searchEngine;
        this.usage = usage;
        this.permissions = permissions;
        this.errorListener = errorListener;
        this.backup = backup;
        this.settings = settings;
        this.issuers = issuers;
    }
}
