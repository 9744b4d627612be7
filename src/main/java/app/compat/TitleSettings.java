package app.compat;

import android.content.SharedPreferences;

// Settings that list rows read their titles from; source is the preferences.
public final class TitleSettings {
    public final SharedPreferences source;

    public TitleSettings(SharedPreferences source) {
        this.source = source;
    }
}
