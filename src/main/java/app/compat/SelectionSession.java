package app.compat;

// A range selection in progress: the draft range, where the confirmed range goes, and the result
// for the callback.
public final class SelectionSession {
    public final SelectionDraft draft = new SelectionDraft();
    public final Sink sink;
    public Object result;
    public boolean active = true;

    public SelectionSession(Sink sink) {
        this.sink = sink;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public interface Sink {
        void emit(SelectionRange range);
    }
}
