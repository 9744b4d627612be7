// Stand-in for androidx.core's ContextCompat.getColor.
package app.compat;

import android.content.Context;

public final class ColorResources {
    public static int getColor(Context context, int id) {
        // Calls Context.getColor on every API level, while ContextCompat falls back to
        // Resources.getColor below API 23.
        return context.getColor(id);
    }
}
