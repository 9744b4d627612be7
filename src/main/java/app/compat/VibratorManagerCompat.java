/*
 * Static wrappers around VibratorManager, an API 31 type: they return its class, cast a service
 * object to it, and get its default vibrator.
 */
package app.compat;

import android.os.Vibrator;
import android.os.VibratorManager;

/** API 31 outlines for the vibrator manager. */
public final class VibratorManagerCompat {
    public static Class getVibratorManagerClass() {
        return VibratorManager.class;
    }

    public static VibratorManager asVibratorManager(Object service) {
        return (VibratorManager) service;
    }

    public static Vibrator getVibrator(VibratorManager manager) {
        return manager.getDefaultVibrator();
    }
}
