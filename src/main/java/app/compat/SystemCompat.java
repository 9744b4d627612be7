/*
 * Exposes single platform calls as static methods that take the platform object and hand back its
 * result: process exit history and traces, vibration support checks and compositions, install
 * source lookup, window metrics and an accessibility action. No method keeps state. The two Object
 * casts throw ClassCastException on other types, and the install-source lookup lets its checked
 * failure escape unchecked through rethrow.
 */
package app.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Static wrappers around platform API calls.
 */
public abstract class SystemCompat {
    /**
     * Passing null, 0 and 0 asks for the calling app's own records, for every process id, with no
     * limit on how many are returned.
     */
    public static List getExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int getExitReason(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getReason();
    }

    /**
     * Returns one support value per id, in the same order as effectIds.
     */
    public static int[] areVibrationEffectsSupported(Vibrator vibrator, int[] effectIds) {
        return vibrator.areEffectsSupported(effectIds);
    }

    public static String getInstallerPackageName(InstallSourceInfo installSourceInfo) {
        return installSourceInfo.getInstallingPackageName();
    }

    public static String getInitiatingPackageName(InstallSourceInfo installSourceInfo) {
        return installSourceInfo.getInitiatingPackageName();
    }

    public static Rect getWindowBounds(WindowMetrics windowMetrics) {
        return windowMetrics.getBounds();
    }

    public static VibrationEffect composeVibration(VibrationEffect.Composition composition) {
        return composition.compose();
    }

    /**
     * Throws ClassCastException when obj is not an InstallSourceInfo; asApplicationExitInfo
     * follows the same rule for its type.
     */
    public static InstallSourceInfo asInstallSourceInfo(Object obj) {
        return (InstallSourceInfo) obj;
    }

    /**
     * getInstallSourceInfo declares the checked NameNotFoundException; the catch hands any
     * throwable to rethrow, so it leaves this method unchanged without a throws clause.
     */
    public static InstallSourceInfo getLauncherInstallSource(PackageManager packageManager) {
        try {
            return packageManager.getInstallSourceInfo("dralalio.launcher");
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only lets this method end without
            // a return value.
            throw rethrow(thrown);
        }
    }

    public static void addVibrationPrimitive(VibrationEffect.Composition composition, float scale, int delay) {
        // Always adds the click primitive; scale is its intensity from 0 to 1 and delay is the
        // pause in milliseconds before it.
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale, delay);
    }

    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * The platform returns null when it kept no trace for this exit, and the caller owns closing
     * the stream.
     */
    public static InputStream getTraceStream(ApplicationExitInfo applicationExitInfo) throws IOException {
        return applicationExitInfo.getTraceInputStream();
    }

    public static void logExitInfo(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.toString();
    }

    public static void addVibrationPrimitiveAt(VibrationEffect.Composition composition, int primitiveId, float scale, int delay) {
        composition.addPrimitive(primitiveId, scale, delay);
    }

    public static int getExitImportance(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getImportance();
    }

    /**
     * Reads the extension version for the API 30 (R) level; SdkExtensions itself needs API 30.
     */
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsets getWindowInsets(WindowMetrics windowMetrics) {
        return windowMetrics.getWindowInsets();
    }

    public static void addDefaultPrimitive(VibrationEffect.Composition composition, int primitiveId) {
        // The two-argument overload adds the primitive at full scale with no delay.
        composition.addPrimitive(primitiveId, 1.0f);
    }

    public static WindowMetrics getCurrentWindowMetrics(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
