// Stand-in for Coil's CrossfadeTransition: the loaded drawable replaces the placeholder and fades in over the duration.
package app.compat;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class FadeTransition {
    public final int durationMs;

    public FadeTransition(int durationMs) {
        this.durationMs = durationMs;
    }

    void apply(ImageView target, Drawable result) {
        target.setImageDrawable(result);
        ObjectAnimator.ofInt(result, "alpha", 0, 255).setDuration(durationMs).start();
    }
}
