// Stand-in for an owner that keeps its running ValueAnimator until that animator ends.
package app.compat;

import android.animation.ValueAnimator;

public class AnimatorHolder {
    public ValueAnimator runningAnimator;
}
