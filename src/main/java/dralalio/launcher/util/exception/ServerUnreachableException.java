package dralalio.launcher.util.exception;

/** No connection to the backend could be made (no network, host down, timeout). */
public class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException(Throwable cause) {
        super("Server unreachable", cause);
    }
}
