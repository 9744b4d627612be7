/*
 * Holds a shared UserManager and a flag for platform versions below 24.
 */
package app.compat;

import android.os.Build;
import android.os.UserManager;

public abstract class UserServices {
    public static UserManager userManager;
    public static volatile boolean needsUserManagerFallback = Build.VERSION.SDK_INT < 24;
}
