// Stand-in for Play services' GoogleApiClient: never connected to an account; disconnect records why.
package app.compat;

public class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
