/*
 * Turns one of the app's own components on or off at runtime through PackageManager. The app
 * process keeps running while the state changes.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PackageManagerHelper {

	static { DebugLogger.setTag("PackageManagerHelper"); }

	public static void setComponentEnabled(Context context, Class clazz, boolean enabled) {
		try {
			PackageManager packageManager = context.getPackageManager();
			// The component is named by the class's fully qualified name inside the context's
			// package.
			ComponentName component = new ComponentName(context, clazz.getName());
			int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
			// DONT_KILL_APP stops the system from killing the app when the component state
			// changes.
			packageManager.setComponentEnabledSetting(component,
					state,
					PackageManager.DONT_KILL_APP);
			// the logger is only fetched here, nothing is written
			DebugLogger.getInstance().getClass();
		}
		catch(Exception e) {
			// The exception is swallowed and the logger is only fetched. A failed change therefore
			// does not reach the caller, who cannot tell that it failed.
			DebugLogger.getInstance().getClass();
		}
	}

}
