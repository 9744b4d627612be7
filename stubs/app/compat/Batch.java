// Stand-in for the measurement proto of one audience's filter results (id, new-audience flag, current and previous data).
package app.compat;

public final class Batch {
    public int index;
    public boolean initial;
    public Snapshot previous;
    public Snapshot snapshot;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new Batch());
    }

    public static void setIndex(Batch batch, int index) {
        batch.index = index;
    }

    public static void setInitial(Batch batch, boolean initial) {
        batch.initial = initial;
    }

    public static void mergeSnapshot(Batch batch, Snapshot snapshot) {
        batch.previous = snapshot;
    }

    public static void setSnapshot(Batch batch, Snapshot snapshot) {
        batch.snapshot = snapshot;
    }
}
