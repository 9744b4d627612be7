package app.compat;

import android.content.SharedPreferences;

// Sizes from the preferences: a key's stored factor, else the element's own.
public final class DefaultStyleProvider implements StyleProvider {
    public final SharedPreferences prefs;

    public DefaultStyleProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public StyleTarget resolve(StyleTarget target) {
        return new StyleTarget(target.key, prefs.getFloat(target.key, target.value));
    }
}
