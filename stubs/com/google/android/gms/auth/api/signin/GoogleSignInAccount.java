// Stand-in for Play services' GoogleSignInAccount parcel, with an opaque payload; nothing here signs anyone in.
package com.google.android.gms.auth.api.signin;

import app.compat.ParcelableBase;

public final class GoogleSignInAccount extends ParcelableBase {
    public static final Creator<GoogleSignInAccount> CREATOR = creator(GoogleSignInAccount::new, GoogleSignInAccount[]::new);

    public GoogleSignInAccount(byte[] data) {
        super(data);
    }
}
