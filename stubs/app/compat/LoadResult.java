// Stand-in for Coil's SuccessResult: the drawable a request loaded.
package app.compat;

import android.graphics.drawable.Drawable;

public final class LoadResult {
    public final Drawable drawable;
    public final PictureRequest request;

    public LoadResult(Drawable drawable, PictureRequest request) {
        this.drawable = drawable;
        this.request = request;
    }
}
