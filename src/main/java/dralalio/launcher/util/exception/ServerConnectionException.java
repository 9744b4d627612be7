package dralalio.launcher.util.exception;

import java.io.IOException;

/** The product's backend could not be used: an error answer, an unreadable answer, or no answer at all. */
public class ServerConnectionException extends IOException {
    public ServerConnectionException(String message) {
        super(message);
    }

    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
