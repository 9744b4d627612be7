package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

// The same lookups as ThemeUtils, under the names the card binders use.
public final class ResourceUtils {
    public static Drawable getDrawable(Context context, int res) {
        return ThemeUtils.loadDrawable(context, res);
    }

    public static int resolveAttrColor(Context context, int attr, Object unused, int mask) {
        return ThemeUtils.resolveColor(context, attr);
    }
}
