package app.compat;

// Work run for a listener; kind 10 turns web search on for the search list.
public final class ListenerTask implements Runnable {
    public final int kind;
    public final Object target;

    public ListenerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((IssuerIndex) target).enable();
    }
}
