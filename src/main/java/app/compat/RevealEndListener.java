package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Runs the reveal's end action once the preview has grown to full size.
public final class RevealEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable onEnd;

    public RevealEndListener(View view, Runnable onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.run();
    }
}
