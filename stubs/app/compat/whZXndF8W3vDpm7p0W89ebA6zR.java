// Stand-in for Coil's Options: the context a request is loaded with.
package app.compat;

import android.content.Context;

public class whZXndF8W3vDpm7p0W89ebA6zR {
    public final Context context;

    public whZXndF8W3vDpm7p0W89ebA6zR(Context context) {
        this.context = context;
    }
}
