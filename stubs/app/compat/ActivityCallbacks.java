// Stand-in for Application.ActivityLifecycleCallbacks under the name PlatformCompat uses.
package app.compat;

import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
}
