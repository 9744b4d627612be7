// Stand-in for Play services' ISignInCallbacks interface.
package app.compat;

public interface SignInCallbacks {
}
