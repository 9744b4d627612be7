package dralalio.launcher.util.exception;

/** A server payload that could not be read. */
public class ParseServerResponseException extends Exception {
    public ParseServerResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
