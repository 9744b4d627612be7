package app.compat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Builds a step's action for a title scope; registered while the UI scope that holds it lives. */
public final class StepCallback {
    public static final List<StepCallback> registered = new CopyOnWriteArrayList<>();
    public final Function2 factory;

    public StepCallback(Function2 factory) {
        this.factory = factory;
    }

    public UndoBarHost create(TitleScope scope) {
        return (UndoBarHost) factory.invoke(this, scope);
    }
}
