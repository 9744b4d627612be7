// Stand-in for Play services' sign-out callback of an API client: the connection whose client it disconnects.
package app.compat;

public class SignOutHandler {
    public static final class Connection {
        public final ApiClient client;

        public Connection(ApiClient client) {
            this.client = client;
        }
    }

    public final Connection connection;

    public SignOutHandler(Connection connection) {
        this.connection = connection;
    }
}
