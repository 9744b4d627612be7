// Stand-in for Play services' SafeParcelReader under the measurement name; the same as SafeParcel.
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return SafeParcel.readParcelable(parcel, creator);
    }

    public static void checkFullyRead(Parcel parcel) {
        SafeParcel.checkNoDataAvail(parcel);
    }
}
