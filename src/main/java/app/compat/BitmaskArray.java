package app.compat;

public final class BitmaskArray {
    public int mask;
    public final int[] values = new int[10];

    public final void setValue(int index, int value) {
        if (index >= 0 && index < values.length) {
            // Bit n of mask records that index n holds a value; out-of-range indices are silently
            // ignored.
            mask |= (1 << index);
            values[index] = value;
        }
    }

    /** Returns the value at index 7, or 65535 if not set. */
    public final int seventhOrDefault() {
        return (mask & 0x80) != 0 ? values[7] : 65535;
    }
}
