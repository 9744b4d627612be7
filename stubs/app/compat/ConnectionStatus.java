// Stand-in for Play services' ConnectionResult: a connection's status code (4 = SIGN_IN_REQUIRED).
package app.compat;

public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
