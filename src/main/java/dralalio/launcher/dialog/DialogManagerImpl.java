package dralalio.launcher.dialog;

import app.compat.ActionTarget;

import java.util.ArrayList;
import java.util.List;

/** Keeps the dialogs shown, in order, and runs the actions added to it (e.g. a vibration) on each. */
public final class DialogManagerImpl implements ActionTarget {
    public final List<Object> dialogs = new ArrayList<>();
    public final List<Runnable> actions = new ArrayList<>();

    public void show(Object dialog) {
        dialogs.add(dialog);
        for (Runnable action : actions) {
            action.run();
        }
    }

    public void add(Runnable action) {
        actions.add(action);
    }

    @Override
    public void resume(Object action) {
        add((Runnable) action);
    }
}
