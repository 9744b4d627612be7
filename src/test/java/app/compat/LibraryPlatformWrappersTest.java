/*
 * Exercises the version-gated compat wrappers under Robolectric and checks that each one returns
 * exactly what the shadowed platform service reports. Each test takes a system service from the
 * application context, seeds state through a Robolectric shadow, calls the wrapper, and in most
 * tests then changes the shadow and calls again so both outcomes are seen. The seeding has to come
 * before the wrapper call that reads it, and the repeated calls show that the wrappers read the
 * service's current state each time.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.ApplicationExitInfo;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.service.notification.NotificationListenerService;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowUserManager;

import dralalio.launcher.notification.NotificationListener;

/** The version-gated wrappers return what the platform reports. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPlatformWrappersTest {
    /**
     * JUnit creates a new test instance for each method, so each test reads the application
     * Robolectric set up for it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Marked carries one AnnotationMarker, so the wrapper is expected to find exactly that one;
     * this needs the annotation to be retained at runtime.
     */
    @AnnotationMarker
    static final class Marked {
    }

    @Test
    public void versionGatedWrappersHandOnToThePlatform() {
        assertEquals(1, ApiCompat.getAnnotationsByType(Marked.class).length);
        TextView text = new TextView(context);
        // Scrolling is switched on first, so a true result comes from the view's state and not
        // from a default.
        text.setHorizontallyScrolling(true);
        assertTrue(ApiCompat3.horizontallyScrollable(text));
        // The wrapper's colour must equal the system accent shade 500 read straight from
        // resources.
        assertEquals(context.getColor(android.R.color.system_accent1_500), ApiCompat4.getAccentColor(context));
        // The constant equals the platform FLAG_MUTABLE here, where that flag exists.
        assertEquals(android.app.PendingIntent.FLAG_MUTABLE, PendingIntentCompat.FLAG_MUTABLE_IF_AVAILABLE);
        // A method reference that runs each task on the calling thread; the call below only has to
        // complete without throwing.
        Executor executor = Runnable::run;
        SdkCompat.applyExecutor(new AppWidgetHostView(context), executor);
        // Channel "c" need not exist to build a notification; only the shortcut id is read back.
        Notification notification = new Notification.Builder(context, "c").setShortcutId("s").build();
        assertEquals("s", SdkCompat.shortcutIdOf(notification));
    }

    @Test
    public void notificationChannelsAreMadeAndFound() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // No channels exist yet, so the lookup returns null rather than throwing.
        assertNull(CompatUtils.getAvailabilityChannel(manager));
        NotificationChannel channel = SdkCompat.createAvailabilityChannel("Play services");
        // The channel is configured before createNotificationChannel because the manager's stored
        // copy is what the lookup below reads back.
        SdkCompat.showOnLockscreen(channel);
        SdkCompat.hideBadge(channel);
        manager.createNotificationChannel(channel);
        // A second channel is registered so the lookup has to pick the availability channel out of
        // several.
        manager.createNotificationChannel(SdkCompat.createMorningChannel("Morning"));
        NotificationChannel found = CompatUtils.getAvailabilityChannel(manager);
        assertEquals("Play services", found.getName());
        assertEquals(Notification.VISIBILITY_PUBLIC, found.getLockscreenVisibility());
        assertFalse(found.canShowBadge());
        // The morning channel is read by its id, so it must be created under "morning-mode" with
        // high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, SdkCompat.importanceOf(manager.getNotificationChannel("morning-mode")));
    }

    @Test
    public void snoozeGoesToTheLaunchersListener() {
        // The service is created but never bound, so the first snooze runs against an unbound
        // listener.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        SdkCompat.snoozeBriefly(listener, "0|app|1|null|10001");
        // An unbound listener: the platform refuses and says so.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("not yet bound")));
        // Clearing the log makes the next check see only what snoozeFor writes.
        ShadowLog.clear();
        // onBind with the listener service action marks the listener bound, so the platform
        // accepts the next snooze.
        listener.onBind(new Intent(NotificationListenerService.SERVICE_INTERFACE));
        // 60_000 ms is one minute.
        SdkCompat.snoozeFor(listener, "0|app|1|null|10001", 60_000L);
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("not yet bound")));
    }

    @Test
    public void homeRoleIsCheckedAndRequested() {
        RoleManager roles = context.getSystemService(RoleManager.class);
        // A fresh shadow has no available roles, so the home role reads as unavailable until it is
        // added.
        assertFalse(ApiCompat3.isHomeRoleAvailable(roles));
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        assertTrue(ApiCompat3.isHomeRoleAvailable(roles));
        // Available is not the same as held: this stays false until addHeldRole.
        assertFalse(ApiCompat3.isHomeRoleHeld(roles));
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        assertTrue(ApiCompat3.isHomeRoleHeld(roles));
        Intent request = ApiCompat3.requestHomeRoleIntent(roles);
        // The request intent carries the role name under the platform's role-name extra.
        assertEquals(RoleManager.ROLE_HOME, request.getStringExtra("android.intent.extra.ROLE_NAME"));
    }

    @Test
    public void workProfileIsPausedAndResumed() {
        UserManager users = context.getSystemService(UserManager.class);
        // Profile id 10 under user 0, flagged as managed; the handle below must use the same id.
        shadowOf(users).addProfile(0, 10, "Work", ShadowUserManager.FLAG_MANAGED_PROFILE);
        UserHandle work = UserHandle.of(10);
        AndroidApiCompat.requestQuietMode(users, true, work);
        assertTrue(users.isQuietModeEnabled(work));
        AndroidApiCompat.requestQuietMode(users, false, work);
        assertFalse(users.isQuietModeEnabled(work));
    }

    @Test
    public void usageAccessAndCalendarRationale() {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // The mode is keyed on this process's uid and package, the same pair passed to the
        // wrapper.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals(AppOpsManager.MODE_ALLOWED, PlatformCompat.checkUsageStatsOp(appOps, Process.myUid(), context.getPackageName()));
        // Switching to ignored and reading again shows that the wrapper returns the current mode.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(AppOpsManager.MODE_IGNORED, PlatformCompat.checkUsageStatsOp(appOps, Process.myUid(), context.getPackageName()));

        // setup() drives the activity through create, start and resume.
        TitleScopeImpl activity = Robolectric.buildActivity(TitleScopeImpl.class).setup().get();
        assertFalse(ApiCompat4.shouldShowCalendarPermissionRationale(activity));
        // The rationale flag is set on the package manager shadow, and the activity-based wrapper
        // picks it up for the calendar permission.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_CALENDAR", true);
        assertTrue(ApiCompat4.shouldShowCalendarPermissionRationale(activity));
    }

    @Test
    public void exitReasonsAndInstallSource() throws Exception {
        ActivityManager activities = context.getSystemService(ActivityManager.class);
        // One exit record: ANR reason, importance 100, and a one-byte trace stream holding 9.
        shadowOf(activities).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR).setImportance(100)
                .setTraceInputStream(new ByteArrayInputStream(new byte[] {9})).build());
        // The list stays untyped; asApplicationExitInfo casts each element.
        List exits = SystemCompat.getExitReasons(activities);
        ApplicationExitInfo exit = SystemCompat.asApplicationExitInfo(exits.get(0));
        assertEquals(ApplicationExitInfo.REASON_ANR, SystemCompat.getExitReason(exit));
        assertEquals(100, SystemCompat.getExitImportance(exit));
        // read() returns that single byte, 9.
        assertEquals(9, SystemCompat.getTraceStream(exit).read());

        PackageManager packages = context.getPackageManager();
        // Before an install source is registered for the launcher's package, the lookup throws
        // NameNotFoundException.
        assertThrows(PackageManager.NameNotFoundException.class, () -> SystemCompat.getLauncherInstallSource(packages));
        // The initiating and installing packages get different values so the two getters below
        // cannot be confused.
        shadowOf(packages).setInstallSourceInfo("dralalio.launcher", "com.example.store", "com.android.vending");
        assertEquals("com.android.vending", SystemCompat.getInstallerPackageName(SystemCompat.getLauncherInstallSource(packages)));
        assertEquals("com.example.store", SystemCompat.getInitiatingPackageName(SystemCompat.getLauncherInstallSource(packages)));
    }
}
