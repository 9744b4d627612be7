package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

// Theme attribute and drawable lookups.
public final class ThemeUtils {
    // A colour attribute of the context's theme, whether it holds a colour or names one; 0 when
    // the theme lacks it.
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static Drawable loadDrawable(Context context, int res) {
        return context.getDrawable(res);
    }
}
