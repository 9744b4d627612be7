// Stand-in for Play Core's parcel helper.
package app.compat;

public final class ParcelHelper {
    public static int defaultFlags = 0;
}
