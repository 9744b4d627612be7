package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ShadowDrawableCompanion {
    // The drawable with a shadow radiusDp below it.
    public static Drawable create(Drawable drawable, Context context, float radiusDp, int shadowColor) {
        return new ShadowDrawable(drawable, radiusDp * context.getResources().getDisplayMetrics().density, shadowColor);
    }
}
