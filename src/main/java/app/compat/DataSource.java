package app.compat;

import android.view.View;

/** The home list's items as the resize dialog sees them: the widget view shown for an item key. */
public interface DataSource {
    View widgetViewFor(Object key);
}
