package app.compat;

// ActionRunnable under the name the preview path posts.
public final class ActionRunner extends ActionRunnable {
    public ActionRunner(ActivityAction action, int kind) {
        super(action, kind);
    }
}
