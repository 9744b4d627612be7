// Stand-in for Play services' parcel of the sign-in request's extra options, with an opaque payload.
package app.compat;

public final class ExtraOptions extends ParcelableBase {
    public static final Creator<ExtraOptions> CREATOR = creator(ExtraOptions::new, ExtraOptions[]::new);

    public ExtraOptions(byte[] data) {
        super(data);
    }
}
