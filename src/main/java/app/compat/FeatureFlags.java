package app.compat;

import android.os.Build;

// Switches chosen once from the platform version (and the retry button of the error screen).
public final class FeatureFlags {
    public static final boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
    public static final boolean useVibratorManager = isAtLeastS;
    public static final boolean hasPrimitives = Build.VERSION.SDK_INT >= 30;
    public static final boolean hasFallbackEffect = Build.VERSION.SDK_INT >= 29;
    public static final boolean prepareVideoViews = Build.VERSION.SDK_INT >= 26;
    public static boolean showRetryButton = true;
}
