package app.compat;

/** Runs an activity action when posted (kind 2: from the preview path). */
public class ActionRunnable implements Runnable {
    public final ActivityAction action;
    public final int kind;

    public ActionRunnable(ActivityAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke(null);
    }
}
