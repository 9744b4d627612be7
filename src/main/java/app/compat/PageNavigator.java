package app.compat;

import android.content.Context;

// The navigator of the settings pages.
public abstract class PageNavigator extends Navigator {
    public PageNavigator(Context context) {
        super(context);
    }
}
