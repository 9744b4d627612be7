/*
 * Holds a context and a font resource id, and loads that typeface through FontUtils each time load
 * is called.
 */
package app.compat;

import android.content.Context;
import android.graphics.Typeface;

// A font resource to load.
public final class TypefaceRequest {
    public final Context context;
    public final int fontRes;

    public TypefaceRequest(Context context, int fontRes) {
        this.context = context;
        this.fontRes = fontRes;
    }

    public Typeface load() {
        return FontUtils.loadFont(context, fontRes);
    }
}
