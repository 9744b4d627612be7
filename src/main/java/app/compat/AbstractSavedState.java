/*
 * Saved-state base that wraps a parent Parcelable state and converts between null and the
 * EMPTY_STATE sentinel: a parcel read turns a missing parent into EMPTY_STATE, and wrapping
 * EMPTY_STATE stores null.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {
    // Stands in for a missing super state
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<AbstractSavedState> CREATOR = new ParcelableCreator(3);
    public final Parcelable superState;

    public AbstractSavedState() {
        this.superState = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public AbstractSavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // A null read from the parcel becomes EMPTY_STATE, so after unparcelling superState is
        // never null.
        this.superState = superState == null ? EMPTY_STATE : superState;
    }

    public AbstractSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // A null argument is rejected. EMPTY_STATE is stored as null, so wrapping an empty parent
        // keeps no sentinel reference.
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }
}
