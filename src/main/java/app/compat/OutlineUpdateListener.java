package app.compat;

import android.animation.ValueAnimator;
import android.view.View;

/** Animator update listener chosen by kind; kind 1 refreshes the view's outline each frame. */
public final class OutlineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public OutlineUpdateListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidateOutline();
    }
}
