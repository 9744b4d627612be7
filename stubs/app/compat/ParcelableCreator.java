// Stand-in for the merged Parcelable.Creator of the saved states: kind 3 is AbstractSavedState's, 8 SavedCheckedState's.
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        if (kind == 8) {
            return new SavedCheckedState(in, loader);
        }
        // The base state is only ever written with no super state.
        in.readParcelable(loader);
        return AbstractSavedState.EMPTY_STATE;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 8 ? new SavedCheckedState[size] : new AbstractSavedState[size];
    }
}
