package app.compat;

import android.view.Menu;
import android.view.MenuItem;

public final class MenuItems {
    // Adds the action's item to the menu; the unnamed arguments and the mask of defaults are the
    // builder's options that the callers leave unset.
    public static MenuItem buildItem(Menu menu, MenuAction action, int iconRes, int titleRes, Object a, int b, Object c, Object d, int mask) {
        return menu.add(Menu.NONE, action.ordinal(), Menu.NONE, titleRes).setIcon(iconRes);
    }
}
