/*
 * Two static entry points that work on one shared static store, and both lock the class so they
 * never touch it at the same time. clearStates passes the first stored value to ObjectChecks.check
 * and reaches the clear call only when the store has no values.
 */
package app.compat;

import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;

import java.util.Iterator;

public abstract class UserStateCache {
    public static final KeyedStore states = new KeyedStore();

    public static synchronized void clearStates() {
        KeyedStore states = UserStateCache.states;
        Iterator iterator = ((StateCollection) states.values()).iterator();
        if (iterator.hasNext()) {
            ObjectChecks.check(iterator.next());
            throw null;
        }
        states.clear();
    }

    public static void guardUserManager() {
        UserManager userManager = UserManagerHolder.userManager;
        // From Android N upward the method throws at once, so the synchronized block runs only on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            throw null;
        }
        synchronized (UserStateCache.class) {
            ObjectChecks.check(UserStateCache.states.getOrDefault(null, null));
            // Disk reads are allowed only for this block; the old policy is restored afterwards.
            StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(oldPolicy);
            }
        }
    }
}
