package app.compat;

// A marker value told apart by its id.
public final class SentinelValue {
    public final int id;

    public SentinelValue(int id) {
        this.id = id;
    }
}
