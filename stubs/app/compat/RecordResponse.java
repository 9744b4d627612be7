// Stand-in for Play services' parcel of the sign-in record response, with an opaque payload.
package app.compat;

public final class RecordResponse extends ParcelableBase {
    public static final Creator<RecordResponse> CREATOR = creator(RecordResponse::new, RecordResponse[]::new);

    public RecordResponse(byte[] data) {
        super(data);
    }
}
