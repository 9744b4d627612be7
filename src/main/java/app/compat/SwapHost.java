package app.compat;

import android.graphics.drawable.Drawable;

/** An icon flip's two pictures and who hears of the swap. */
public final class SwapHost {
    public final Drawable placeholder;
    public final Drawable icon;
    public final SwapCallback swapCallback;

    public SwapHost(Drawable placeholder, Drawable icon, SwapCallback swapCallback) {
        this.placeholder = placeholder;
        this.icon = icon;
        this.swapCallback = swapCallback;
    }
}
