// Stand-in for Coil's list of bitmap configs that transformations accept.
package app.compat;

import android.graphics.Bitmap;

public final class BitmapConfigs {
    public static final Bitmap.Config[] CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private BitmapConfigs() {
    }
}
