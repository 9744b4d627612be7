/*
 * Holds the intent to launch; Launcher.launch copies it before adding flags, so this one stays
 * unchanged.
 */
package app.compat;

import android.content.Intent;

// What to launch.
public final class LaunchParams {
    public final Intent intent;

    public LaunchParams(Intent intent) {
        this.intent = intent;
    }
}
