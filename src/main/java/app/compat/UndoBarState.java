/*
 * Saves the bar's position, previous position and undo visibility in a Parcel. The Parcel
 * constructor reads the three ints in the order writeToParcel writes them, so both must change
 * together. The copy constructor duplicates all three fields.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

public final class UndoBarState implements Parcelable {
    public static final Creator<UndoBarState> CREATOR = new ParcelCreator(4);
    public int position;
    public int previousPosition;
    public boolean undoVisible;

    public UndoBarState(Parcel parcel) {
        position = parcel.readInt();
        previousPosition = parcel.readInt();
        // The boolean is stored as 1 or 0. Any value other than 1 reads back as false.
        undoVisible = parcel.readInt() == 1;
    }

    public UndoBarState(UndoBarState state) {
        position = state.position;
        previousPosition = state.previousPosition;
        undoVisible = state.undoVisible;
    }

    @Override
    public final int describeContents() {
        // 0 because the state holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(previousPosition);
        parcel.writeInt(undoVisible ? 1 : 0);
    }
}
