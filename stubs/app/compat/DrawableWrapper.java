// Stand-in for androidx.appcompat's DrawableWrapper: Android's own DrawableWrapper does the work.
package app.compat;

import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper extends android.graphics.drawable.DrawableWrapper {
    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
