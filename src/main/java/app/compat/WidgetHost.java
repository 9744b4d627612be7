/*
 * An AppWidgetHost under host id 1024 that keeps the context it was created with.
 */
package app.compat;

import android.appwidget.AppWidgetHost;
import android.content.Context;

// The launcher's app-widget host.
public class WidgetHost extends AppWidgetHost {
    public final Context context;

    public WidgetHost(Context context) {
        super(context, 1024);
        this.context = context;
    }
}
