package app.compat;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Puts an action's icon on the floating button. */
public final class IconCache {
    public void showIcon(SharedPreferences preferences, Drawable icon, FloatingActionButton fab) {
        fab.setImageDrawable(icon);
    }
}
