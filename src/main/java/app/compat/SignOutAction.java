package app.compat;

// Signs the account out.
public interface SignOutAction {
    void signOut();
}
