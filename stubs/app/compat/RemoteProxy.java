// Stand-in for Play Core's Binder proxy base under its asset-pack name; the same as BinderProxy.
package app.compat;

import android.os.IBinder;

public class RemoteProxy extends BinderProxy {
    public RemoteProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
