/*
 * Swaps an ImageView's drawable partway through a ValueAnimator in two steps tracked by
 * state.step. At 25% of the animation it shows a mirrored placeholder and calls the host's swap
 * callback. At 75% it restores normal scale and the host's icon.
 */
package app.compat;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class DrawableSwapListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwapState state;
    public final SwapHost host;
    public final ImageView iconView;

    public DrawableSwapListener(ImageView iconView, SwapHost host, SwapState state) {
        this.state = state;
        this.host = host;
        this.iconView = iconView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();

        // state.step makes each phase run only once. Because the second check follows the first
        // increment, a frame that jumps from 0.2 to 0.8 runs both phases in that same update.
        if (state.step == 0 && animatedFraction >= 0.25f) {

            // With no placeholder, the image and scale stay untouched, yet the callback still
            // fires and the step still advances.
            if (host.placeholder != null) {
                iconView.setScaleX(-1.0f);
                iconView.setImageDrawable(host.placeholder);
            }

            SwapCallback callback = host.swapCallback;
            callback.onSwap(iconView);
            state.step += 1;
        }

        if (state.step == 1 && animatedFraction >= 0.75f) {

            if (host.placeholder != null) {
                iconView.setScaleX(1.0f);
                iconView.setImageDrawable(host.icon);
            }

            state.step += 1;
        }
    }
}
