package app.compat;

import android.content.Context;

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
    }

    public void openSettings() {
        navigate(Destination.SETTINGS);
    }
}
