/*
 * Binder stub for the ISignInCallbacks interface descriptor, decoding incoming transactions by
 * code. Each known code reads its parcelables in a fixed order, checks that the parcel has no data
 * left, then writes a no-exception reply. Code 8 is the only one that acts on what it reads: it
 * posts the sign-in result to the handler through a ResultRunnable. Any other code returns false
 * so the transaction counts as unhandled.
 */
package app.compat;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 0);
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 3:
                // The reads must follow the order in which the sender wrote the values.
                ResolveAccountRequest resolveAccountRequest = (ResolveAccountRequest) SafeParcel.readParcelable(parcel, ResolveAccountRequest.CREATOR);
                ExtraOptions extraOptions = (ExtraOptions) SafeParcel.readParcelable(parcel, ExtraOptions.CREATOR);
                // Each handled code makes this check after its last read and before any reply is
                // written.
                SafeParcel.checkNoDataAvail(parcel);
                break;
            case 4:
                Status status = (Status) SafeParcel.readParcelable(parcel, Status.CREATOR);
                SafeParcel.checkNoDataAvail(parcel);
                break;
            case 6:
                SafeParcel.readParcelable(parcel, Status.CREATOR);
                SafeParcel.checkNoDataAvail(parcel);
                break;
            case 7:
                SafeParcel.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) SafeParcel.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                SafeParcel.checkNoDataAvail(parcel);
                break;
            case 8:
                SignInResult signInResult = (SignInResult) SafeParcel.readParcelable(parcel, SignInResult.CREATOR);
                SafeParcel.checkNoDataAvail(parcel);
                ((SignInService) this).handler.post(new ResultRunnable((SignInService) this, 22, signInResult));
                break;
            case 9:
                RecordResponse recordResponse = (RecordResponse) SafeParcel.readParcelable(parcel, RecordResponse.CREATOR);
                SafeParcel.checkNoDataAvail(parcel);
                break;
            default:
                return false;
        }
        // Writing the no-exception header first lets the caller's reply reading succeed.
        reply.writeNoException();
        return true;
    }
}
