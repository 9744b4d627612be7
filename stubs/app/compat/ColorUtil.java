// Stand-in for androidx.core's ContextCompat: colours and system services.
package app.compat;

import android.content.Context;

public final class ColorUtil {
    private ColorUtil() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Object getSystemService(Context context, Class<?> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
