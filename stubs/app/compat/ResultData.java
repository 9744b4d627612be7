// Stand-in for Play services' parcel of a call result's data, with an opaque payload.
package app.compat;

public final class ResultData extends ParcelableBase {
    public static final Creator<ResultData> CREATOR = creator(ResultData::new, ResultData[]::new);

    public ResultData(byte[] data) {
        super(data);
    }
}
