/*
 * Parcelable pair of a Status and a ResultData, written as one headered block with the status as
 * field 1 and the data as field 2.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(3);
    public final Status status;
    public final ResultData data;

    public StatusResult(Status status, ResultData data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the block's start position, which finishHeader needs to close the
        // block, so the two calls must bracket both field writes.
        int headerStart = IntentLauncher.beginHeader(parcel, 20293);
        IntentLauncher.writeParcelable(parcel, 1, this.status, flags);
        IntentLauncher.writeParcelable(parcel, 2, this.data, flags);
        IntentLauncher.finishHeader(parcel, headerStart);
    }
}
