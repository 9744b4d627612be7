package app.compat;

// Tells which account the app is signed in with.
public interface AccountProvider {
}
