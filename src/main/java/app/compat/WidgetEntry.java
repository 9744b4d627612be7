package app.compat;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;

/** A home-screen widget: its id, its provider and, once bound, its view. */
public final class WidgetEntry {
    public final int id;
    public final AppWidgetProviderInfo info;
    public boolean bound;
    public AppWidgetHostView view;

    public WidgetEntry(int id, AppWidgetProviderInfo info) {
        this.id = id;
        this.info = info;
    }
}
