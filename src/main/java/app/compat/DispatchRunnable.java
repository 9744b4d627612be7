/*
 * Runnable that stores a kind code and a target object and performs one fixed action on the target
 * when run, so several small posted tasks share one class. The constructor does not check that the
 * target suits the kind; a mismatch only shows up as ClassCastException inside run.
 */
package app.compat;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind decides how target is cast: 0 ConnectionHandler, 1 ConnectionTask, 12 the
        // resize dialog (its undo bar is gone), any other value SignOutHandler.
        switch (this.kind) {
            case 0:
                ((ConnectionHandler) this.target).callbacks.onConnectionFailed(new ConnectionStatus(4));
                return;
            case 1:
                ConnectionTask task = (ConnectionTask) this.target;
                task.handle();
                return;
            case 12:
                ((ResizeDialogController) this.target).dismiss();
                return;
            default:
                ApiClient client = ((SignOutHandler) this.target).connection.client;
                // The disconnect reason names the client's runtime class, so a client of class X
                // gives "X disconnecting because it was signed out."
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
