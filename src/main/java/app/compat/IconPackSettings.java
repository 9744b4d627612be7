package app.compat;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

// The icon-pack screens' settings and the screen openings they record.
public final class IconPackSettings {
    public final SharedPreferences prefs;
    public final List<String> trackedScreens = new ArrayList<>();

    public IconPackSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void track(String screen) {
        trackedScreens.add(screen);
    }
}
