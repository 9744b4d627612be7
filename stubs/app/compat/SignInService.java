// Stand-in for Play services' sign-in connection listener: receives ISignInCallbacks calls and handles
// the result on its handler. It only keeps the result; no account is ever signed in by it.
package app.compat;

import android.os.Handler;

public class SignInService extends SignInCallbacksStub {
    public final Handler handler;
    public SignInResult result;

    public SignInService(Handler handler) {
        this.handler = handler;
    }

    void onSignInComplete(SignInResult result) {
        this.result = result;
    }
}
