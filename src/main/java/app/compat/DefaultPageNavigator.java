/*
 * Opens a page by handing the destination to the inherited navigate and returning the Unit value.
 */
package app.compat;

import android.content.Context;

public final class DefaultPageNavigator extends PageNavigator {
    public DefaultPageNavigator(Context context) {
        super(context);
    }

    public Object openPage(boolean animate, Destination destination) {
        navigate(destination);
        return UnitValue.INSTANCE;
    }
}
