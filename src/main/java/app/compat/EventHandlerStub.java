package app.compat;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerStub extends BinderStub implements EventHandlerProxy {
    public final EventCallback listener;

    public EventHandlerStub(DefaultEventCallback listener) {
        // The descriptor string identifies the binder interface and has to match what the remote
        // side sends.
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int operation, Parcel parcel, Parcel bundle) {
        boolean success;
        // Code 1 delivers an event and code 2 returns the listener identity. Any other code
        // returns false, leaving it unhandled.
        switch (operation) {
            case 1:
                success = true;
                // The read order has to match the writer: two strings, a typed Bundle, then a
                // long.
                String deprecated = parcel.readString();
                String status = parcel.readString();
                Bundle setFriendlyName = (Bundle) ParcelReader.readTyped(parcel, Bundle.CREATOR);
                long total = parcel.readLong();
                // The parcel is checked for full consumption before the event is dispatched.
                ParcelReader.checkFullyRead(parcel);
                onEvent(total, setFriendlyName, deprecated, status);
                bundle.writeNoException();
                break;
            case 2:
                success = true;
                int summary = identity();
                bundle.writeNoException();
                bundle.writeInt(summary);
                break;
            default:
                success = false;
        }
        return success;
    }

    @Override
    public final void onEvent(long paramLong, Bundle paramBundle, String paramString1, String paramString2) {
        listener.handleEvent(paramLong, paramBundle, paramString1, paramString2);
    }

    @Override
    public final int identity() {
        // The identity hash lets the remote side tell listeners apart without relying on equals.
        return System.identityHashCode(listener);
    }
}
