/*
 * Wraps a remote IBinder as an AppUpdateService. The BinderProxy base gets the Play Core
 * update-service interface descriptor and the number 4.
 */
package app.compat;

import android.os.IBinder;

public final class AppUpdateServiceProxy extends BinderProxy implements AppUpdateService {

    public AppUpdateServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService",
                4);
    }

}
