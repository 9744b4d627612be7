package app.compat;

import android.os.Build;

public final class UiCompat {
    // Older systems snap the theme strip back to its start when bound.
    public static final boolean isLegacy = Build.VERSION.SDK_INT < 28;

    public static void post(Object scope, Runnable task) {
        AtomicUpdaterBase.post(scope, task);
    }
}
