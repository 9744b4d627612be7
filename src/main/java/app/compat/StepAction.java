package app.compat;

import android.os.Handler;

/** The action of one onboarding step, shown in a title scope and run on the host's handler. */
public final class StepAction implements UndoBarHost {
    public final TitleScope scope;
    public final StepCallback callback;
    public final Handler handler;

    public StepAction(TitleScope scope, StepCallback callback, Handler handler) {
        this.scope = scope;
        this.callback = callback;
        this.handler = handler;
    }
}
