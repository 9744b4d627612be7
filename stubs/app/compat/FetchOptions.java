// Stand-in for Coil's Options: the context a request is loaded with.
package app.compat;

import android.content.Context;

public final class FetchOptions {
    public final Context context;

    public FetchOptions(Context context) {
        this.context = context;
    }
}
