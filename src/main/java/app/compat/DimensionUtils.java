/*
 * Reads a dimension resource from the context as a whole pixel size.
 */
package app.compat;

import android.content.Context;

public final class DimensionUtils {
    public static int getDimensionPixels(Context context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }
}
