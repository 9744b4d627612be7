package app.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public final class FontUtils {
    // The font resource, or null when it can't be loaded.
    public static Typeface loadFont(Context context, int res) {
        try {
            return context.getResources().getFont(res);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
