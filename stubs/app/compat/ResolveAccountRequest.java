// Stand-in for Play services' parcel of the sign-in account request, with an opaque payload.
package app.compat;

public final class ResolveAccountRequest extends ParcelableBase {
    public static final Creator<ResolveAccountRequest> CREATOR = creator(ResolveAccountRequest::new, ResolveAccountRequest[]::new);

    public ResolveAccountRequest(byte[] data) {
        super(data);
    }
}
