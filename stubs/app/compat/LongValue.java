// Stand-in for the measurement SDK's property filter: its id.
package app.compat;

public final class LongValue implements Value {
    private final int index;

    public LongValue(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }
}
