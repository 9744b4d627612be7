/*
 * Parcelable payload that passes a byte array to its base and keeps a separate int size.
 */
package app.compat;

public final class SizedParcelable extends ParcelableBase {
    public final int size;

    public SizedParcelable(int size, byte[] data) {
        super(data);
        this.size = size;
    }
}
