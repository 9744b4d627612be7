// Stand-in for Play services' connection-failed dispatch of a GoogleApiClient: its failure listener.
package app.compat;

public class ConnectionHandler {
    public interface Callbacks {
        void onConnectionFailed(ConnectionStatus status);
    }

    public final Callbacks callbacks;

    public ConnectionHandler(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
