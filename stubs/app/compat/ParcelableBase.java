// Stand-in for Play services' AbstractSafeParcelable: a parcelable that carries an opaque byte payload.
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

public abstract class ParcelableBase implements Parcelable {
    public final byte[] data;

    public ParcelableBase() {
        this(null);
    }

    public ParcelableBase(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the payload array; the real class leaves writeToParcel to subclasses, which
     * write headered SafeParcelWriter fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(data);
    }

    // The creator of a payload-only parcelable.
    public static <T> Parcelable.Creator<T> creator(Function<byte[], T> make, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                return make.apply(parcel.createByteArray());
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
