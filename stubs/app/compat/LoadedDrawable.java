// Stand-in for the bitmap drawable Coil sets on a target once an image has loaded.
package app.compat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class LoadedDrawable extends BitmapDrawable {
    public LoadedDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
