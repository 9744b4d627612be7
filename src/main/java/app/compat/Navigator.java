package app.compat;

import android.content.Context;
import android.os.Bundle;

import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;

// In-app navigation: the screens and actions opened, newest last.
public class Navigator {
    public final Context context;
    public final ArrayList<Object> backStack = new ArrayList<>();

    public Navigator(Context context) {
        this.context = context;
    }

    public void navigate(Object destination) {
        backStack.add(destination);
        // Settings open on the destination's page where it has one: the blacklist editor is the
        // blacklist page of its target.
        Bundle extras = new Bundle();
        if (destination instanceof OpenBlacklistAction) {
            extras.putString(SettingsActivity.EXTRA_PAGE, IconPageType.BLACKLIST.name());
            extras.putString(SettingsActivity.EXTRA_TARGET, (String) ((OpenBlacklistAction) destination).target);
        }
        SettingsActivity.start(context, extras);
    }

    public void openSettings() {
        navigate(Destination.SETTINGS);
    }
}
