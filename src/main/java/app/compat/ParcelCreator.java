/*
 * Rebuilds parcelled objects. Kind 4 hands the parcel to UndoBarState's constructor. Every other
 * kind is decoded as a StatusResult by reading field headers up to the end position given by the
 * object header.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** The parcel creators of StatusResult (3) and UndoBarState (4), chosen by kind. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 4) return new UndoBarState(parcel);
        // Kind 3: a safe-parcel object with field 1 = status and field 2 = data; unknown fields are skipped.
        int end = SafeParcel.readObjectHeader(parcel);
        Status status = null;
        ResultData data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id. Fields may come in any order, a
            // repeated id keeps the last value, and absent fields stay null.
            switch (header & 0xFFFF) {
                case 1:
                    status = (Status) SafeParcel.readField(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    data = (ResultData) SafeParcel.readField(parcel, header, ResultData.CREATOR);
                    break;
                default:
                    SafeParcel.skipField(parcel, header);
            }
        }
        return new StatusResult(status, data);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same kind split as createFromParcel.
        return kind == 4 ? new UndoBarState[size] : new StatusResult[size];
    }
}
