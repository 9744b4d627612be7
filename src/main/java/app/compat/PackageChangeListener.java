/*
 * Receives LauncherApps package and shortcut callbacks and forwards each affected package name to
 * the shared AppLauncher listener. Each package callback forwards only when
 * AppLauncher.isEnabled() and AppWatcherState.enabled both hold, casting AppLauncher.listener to
 * PackageListenerImpl and calling handlePackage. When one specific package name appears while the
 * launcher is not enabled, AppLauncher is started, right away on add or availability and after a
 * delay on change. Any Throwable from the package callbacks goes to ErrorLogger instead of
 * propagating to the framework.
 */
package app.compat;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public final class PackageChangeListener extends LauncherApps.Callback {
    public final Context context;

    public PackageChangeListener(Context context) {
        // Stores the application context rather than the caller's; this is what AppLauncher.start
        // and updateShortcuts receive later.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void onPackageAdded(String pkg, UserHandle user) {
        try {
            // Starts the launcher immediately when this package name is added while the launcher
            // is off; the isEnabled check below then decides whether the same package is also
            // forwarded.
            if (TextUtils.equals(pkg, "ninja.sesame.app.edge")
                    && !AppLauncher.isEnabled()) {
                AppLauncher.start(context, null);
            }
            if (AppLauncher.isEnabled()) {
                // Forwarding needs both the launcher enabled and the watcher flag set; a null
                // listener drops the event without any logging.
                if (AppWatcherState.enabled) {
                    PackageListener packageListener = AppLauncher.listener;
                    if (packageListener != null) {
                        ((PackageListenerImpl) packageListener).handlePackage(pkg);
                    }
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
        }
    }

    @Override
    public final void onPackageChanged(String pkg, UserHandle user) {
        try {
            if (TextUtils.equals(pkg, "ninja.sesame.app.edge")
                    && !AppLauncher.isEnabled()) {
                // For a change to the same package the start is deferred: a main-thread Handler
                // runs DelayedRefreshTask with argument 25 after 16000 ms, that is 16 seconds.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedRefreshTask(25, this), 16000L);
            }
            if (AppLauncher.isEnabled()) {
                if (AppWatcherState.enabled) {
                    PackageListener packageListener = AppLauncher.listener;
                    if (packageListener != null) {
                        ((PackageListenerImpl) packageListener).handlePackage(pkg);
                    }
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
        }
    }

    @Override
    public final void onPackageRemoved(String pkg, UserHandle user) {
        try {
            if (AppLauncher.isEnabled()) {
                if (AppWatcherState.enabled) {
                    PackageListener packageListener = AppLauncher.listener;
                    if (packageListener != null) {
                        ((PackageListenerImpl) packageListener).handlePackage(pkg);
                    }
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
        }
    }

    @Override
    public final void onPackagesAvailable(String[] packages, UserHandle user, boolean replacing) {
        try {
            // Arrays.asList wraps the array only for the contains check; the loop below iterates
            // the original array.
            List packageList = Arrays.asList(packages);
            if (packageList.contains("ninja.sesame.app.edge")
                    && !AppLauncher.isEnabled()) {
                AppLauncher.start(context, null);
            }
            // The listener is read once before the checks, so every package in this batch goes to
            // the same instance even if AppLauncher.listener is replaced meanwhile.
            PackageListener packageListener = AppLauncher.listener;
            if (AppLauncher.isEnabled()) {
                if (AppWatcherState.enabled) {
                    if (packageListener != null) {
                        for (String pkg : packages) {
                            ((PackageListenerImpl) packageListener).handlePackage(pkg);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
        }
    }

    @Override
    public final void onPackagesUnavailable(String[] packages, UserHandle user, boolean replacing) {
        try {
            PackageListener packageListener = AppLauncher.listener;
            if (AppLauncher.isEnabled()) {
                if (AppWatcherState.enabled) {
                    if (packageListener != null) {
                        for (String pkg : packages) {
                            ((PackageListenerImpl) packageListener).handlePackage(pkg);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
        }
    }

    @Override
    public final void onShortcutsChanged(String pkg, List<ShortcutInfo> shortcuts, UserHandle user) {
        // Shortcut changes skip the enabled checks and the try/catch, so an exception from
        // updateShortcuts reaches the caller.
        AppLauncher.updateShortcuts(context, pkg);
    }
}
