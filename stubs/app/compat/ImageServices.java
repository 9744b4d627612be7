// Stand-in for Coil's singleton lookup under the name kind 14 uses.
package app.compat;

import android.content.Context;

public final class ImageServices {
    private ImageServices() {
    }

    public static ImageService of(Context context) {
        return PictureLoaders.loaderFor(context);
    }
}
