package app.compat;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableOps {
    // The drawable as the one layer of a LayerDrawable with the id given, so it can be found and
    // swapped later.
    public static Drawable wrap(Drawable drawable, int id) {
        LayerDrawable layers = new LayerDrawable(new Drawable[]{drawable});
        layers.setId(0, id);
        return layers;
    }
}
