/*
 * Parcelable saved state that adds one checked flag after the superclass state. It is written as
 * an int and read back, in the same order, through the constructor.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedCheckedState extends AbstractSavedState {
    public static final Parcelable.Creator<SavedCheckedState> CREATOR = new ParcelableCreator(8);
    public boolean checked;

    public SavedCheckedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Only the value 1 reads as checked; any other stored int gives false.
        this.checked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
