package dralalio.launcher.util.exception;

// Unchecked, so a coroutine frame's invokeSuspend may declare it.
public class BrException extends RuntimeException {
}
