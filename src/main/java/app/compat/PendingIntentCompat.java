package app.compat;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Holds only a static constant; being abstract, it cannot be instantiated directly.
 */
public abstract class PendingIntentCompat {
    // PendingIntent.FLAG_MUTABLE on Android 12 (31) and later; no flag on older versions.
    public static final int FLAG_MUTABLE_IF_AVAILABLE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
