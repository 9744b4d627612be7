/*
 * Static pass-through helpers that each forward a single call to an Android platform API or a
 * java.time value method and return its result unchanged. The class holds no state, so the methods
 * do not depend on each other or on call order. The two channel factories fix both the channel id
 * and high importance, leaving only the display name to the caller.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.EditText;

import dralalio.launcher.notification.NotificationListener;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Date;
import java.util.concurrent.Executor;

/** Static wrappers around platform APIs. */
public abstract class SdkCompat {

    public static boolean isAdaptiveIcon(Object icon) {
        return icon instanceof AdaptiveIconDrawable;
    }

    /**
     * The cast throws ClassCastException for any other drawable, so callers should test with
     * isAdaptiveIcon first; the same holds for toAdaptiveIcon.
     */
    public static AdaptiveIconDrawable asAdaptiveIcon(Drawable icon) {
        return (AdaptiveIconDrawable) icon;
    }

    public static AdaptiveIconDrawable toAdaptiveIcon(Object icon) {
        return (AdaptiveIconDrawable) icon;
    }

    public static Drawable getBackgroundLayer(AdaptiveIconDrawable icon) {
        return icon.getBackground();
    }

    public static Drawable getForegroundLayer(AdaptiveIconDrawable icon) {
        return icon.getForeground();
    }

    public static boolean isInstantAppPackage(PackageManager pm) {
        return pm.isInstantApp();
    }

    public static int importanceOf(NotificationChannel ch) {
        return ch.getImportance();
    }

    /**
     * Each call builds a new channel object with the same constant id, so repeated calls with
     * different names all describe one channel, not several.
     */
    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createMorningChannel(String channelName) {
        return new NotificationChannel(
                "morning-mode",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static void showOnLockscreen(NotificationChannel ch) {
        ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void hideBadge(NotificationChannel ch) {
        ch.setShowBadge(false);
    }

    public static Class<?> pinItemRequestClass() {
        return LauncherApps.PinItemRequest.class;
    }

    public static String shortcutIdOf(Notification notif) {
        return notif.getShortcutId();
    }

    public static void applyExecutor(android.appwidget.AppWidgetHostView disp, Executor pool) {
        disp.setExecutor(pool);
    }

    public static void applyAutofillHints(EditText field, String[] hints) {
        field.setAutofillHints(hints);
    }

    public static void vibrateEffect(Vibrator vib, VibrationEffect e) {
        vib.vibrate(e);
    }

    /** Snoozes the notification for one millisecond. */
    public static void snoozeBriefly(NotificationListener svc, String key) {
        svc.snoozeNotification(key, 1L);
    }

    /**
     * The duration is in milliseconds, e.g. 60000 snoozes the notification for one minute.
     */
    public static void snoozeFor(NotificationListener svc, String key, long millis) {
        svc.snoozeNotification(key, millis);
    }

    /**
     * The offset is dropped rather than applied, so 10:00+02:00 becomes 10:00 local time, not
     * 08:00.
     */
    public static LocalDateTime localDateTimeOf(OffsetDateTime odt) {
        return odt.toLocalDateTime();
    }

    public static Instant dateToInstant(Date date) {
        return date.toInstant();
    }

    /**
     * Instant.plus throws DateTimeException or ArithmeticException when the result falls outside
     * the supported range.
     */
    public static Instant shiftInstant(Instant i, Duration d) {
        return i.plus(d);
    }

    /**
     * Duration.plus throws ArithmeticException if the summed seconds overflow a long.
     */
    public static Duration addDurations(Duration base, Duration extra) {
        return base.plus(extra);
    }

    /**
     * A larger subtrahend gives a negative result, e.g. 30 s minus 90 s is -60 s.
     */
    public static Duration subtractDurations(Duration base, Duration less) {
        return base.minus(less);
    }

    /** Intentionally empty. */
    public static void noOp() {
    }
}
