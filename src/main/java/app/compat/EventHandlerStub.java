/*
 * Binder stub that unmarshals incoming transactions for the event-handler proxy interface. Code 1
 * carries an event and is forwarded to the listener; code 2 returns the listener's identity hash.
 * Any other code returns false.
 */
package app.compat;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerStub extends BinderStub implements EventHandlerProxy {
    public final EventCallback listener;

    /**
     * Accepts only DefaultEventCallback, but stores it under the wider EventCallback type.
     */
    public EventHandlerStub(DefaultEventCallback listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int operation, Parcel parcel, Parcel reply) {
        boolean success;
        switch (operation) {
            case 1:
                success = true;
                // Fields are read in the order origin, name, Bundle, timestamp. The sender must
                // write them in exactly this order.
                String origin = parcel.readString();
                String name = parcel.readString();
                Bundle params = (Bundle) ParcelReader.readTyped(parcel, Bundle.CREATOR);
                long timestamp = parcel.readLong();
                // Runs before onEvent, so a parcel with leftover data is rejected before the
                // listener is called.
                ParcelReader.checkFullyRead(parcel);
                onEvent(timestamp, params, origin, name);
                reply.writeNoException();
                break;
            case 2:
                success = true;
                int identity = identity();
                reply.writeNoException();
                // The reply holds the no-exception marker and then the integer; a caller must read
                // them in that order.
                reply.writeInt(identity);
                break;
            default:
                success = false;
        }
        return success;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        listener.handleEvent(timestamp, params, origin, name);
    }

    @Override
    public final int identity() {
        return System.identityHashCode(listener);
    }
}
