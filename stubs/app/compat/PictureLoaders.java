// Stand-in for Coil's singleton lookup (context.imageLoader): one PictureLoader for the app.
package app.compat;

import android.content.Context;

public final class PictureLoaders {
    private static PictureLoader loader;

    private PictureLoaders() {
    }

    public static synchronized PictureLoader loaderFor(Context context) {
        if (loader == null || loader.context != context.getApplicationContext()) {
            loader = new PictureLoader(context.getApplicationContext());
        }
        return loader;
    }
}
