package app.compat;

// Navigation to the blacklist editor for a target.
public final class OpenBlacklistAction {
    public final Object target;

    public OpenBlacklistAction(Object target) {
        this.target = target;
    }
}
