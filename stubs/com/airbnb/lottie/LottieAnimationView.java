// Stand-in for Lottie's LottieAnimationView: no renderer; an ImageView that shows its drawable and tells whether it was started.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private boolean animating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** playAnimation. */
    public void V4OFAt1StScIJ63eLFlYeeU2Fo0I() {
        animating = true;
    }

    public boolean isAnimating() {
        return animating;
    }
}
