package app.compat;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

// Web-search settings of the search list: whether searching the web from it is enabled.
public final class IssuerIndex {
    public static final String KEY_ENABLED = "dralalio.launcher.key.DEEP_SEARCH_ENABLED";
    public final SharedPreferences prefs;
    public final CoroutineScope scope;

    public IssuerIndex(SharedPreferences prefs, CoroutineScope scope) {
        this.prefs = prefs;
        this.scope = scope;
    }

    public void enable() {
        prefs.edit().putBoolean(KEY_ENABLED, true).apply();
    }
}
