/*
 * Writes one boolean preference; apply() updates memory at once and disk asynchronously.
 */
package app.compat;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
