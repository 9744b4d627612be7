/*
 * Holds an AppService and a Context together in two final fields.
 */
package app.compat;

import android.content.Context;

public final class ServiceContext {
    public final AppService service;
    public final Context context;
    public ServiceContext(AppService appService, Context context) {
        this.service = appService;
        this.context = context;
    }
}
