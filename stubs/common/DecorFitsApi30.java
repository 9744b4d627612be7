// Stand-in for androidx.core's WindowCompat.Api30Impl: edge to edge through the platform call.
package common;

import android.view.Window;

public final class DecorFitsApi30 {
    private DecorFitsApi30() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
