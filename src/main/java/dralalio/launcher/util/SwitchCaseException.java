package dralalio.launcher.util;

// Thrown for a switch value (here a view id) that no case handles.
public class SwitchCaseException extends RuntimeException {
    public SwitchCaseException(int value) {
        super("Unhandled case: " + value);
    }
}
