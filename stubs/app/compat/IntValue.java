// Stand-in for the measurement SDK's event filter: its id and whether it resets the timestamp list.
package app.compat;

public final class IntValue implements Value {
    private final int value;
    private final boolean reset;

    public IntValue(int value, boolean reset) {
        this.value = value;
        this.reset = reset;
    }

    public int value() {
        return value;
    }

    public boolean reset() {
        return reset;
    }
}
