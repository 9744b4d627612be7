/*
 * Sends status bundles across a binder to a remote asset-pack extraction callback, using the
 * interface descriptor passed to the proxy base.
 */
package app.compat;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AssetPackExtractionCallbackProxy extends RemoteProxy {
    public AssetPackExtractionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 4);
    }

    public final void notifyExtractionProgress(Bundle statusBundle) throws RemoteException {
        Parcel parcel = newParcel();
        // non-null marker followed by the bundle
        parcel.writeInt(1);
        statusBundle.writeToParcel(parcel, 0);
        // Transaction code 3 picks the remote progress method, and the parcel layout must match
        // what that side reads.
        transact(parcel, 3);
    }
}
