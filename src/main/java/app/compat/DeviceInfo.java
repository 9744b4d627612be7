package app.compat;

import android.os.Build;

// Device and system lines for support mails.
public final class DeviceInfo {
    public static String describeDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String describeSystem() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
