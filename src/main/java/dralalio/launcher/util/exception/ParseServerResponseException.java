package dralalio.launcher.util.exception;

/** A server payload that could not be read. */
public class ParseServerResponseException extends Exception {
}
