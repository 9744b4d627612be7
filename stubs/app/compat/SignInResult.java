// Stand-in for Play services' parcel of the sign-in response (ISignInCallbacks.onSignInComplete), with an opaque payload.
package app.compat;

public final class SignInResult extends ParcelableBase {
    public static final Creator<SignInResult> CREATOR = creator(SignInResult::new, SignInResult[]::new);

    public SignInResult(byte[] data) {
        super(data);
    }
}
