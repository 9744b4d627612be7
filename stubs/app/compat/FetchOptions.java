// Stand-in for Coil's Options under the name the fetchers use.
package app.compat;

import android.content.Context;

public final class FetchOptions extends whZXndF8W3vDpm7p0W89ebA6zR {
    public FetchOptions(Context context) {
        super(context);
    }
}
