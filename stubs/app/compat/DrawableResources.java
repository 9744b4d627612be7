// Stand-in for androidx.core's ContextCompat.getDrawable.
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResources {
    private DrawableResources() {
    }

    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
