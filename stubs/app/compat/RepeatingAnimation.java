// Stand-in for a looping animation: when its animator ends it is reset and started again.
package app.compat;

import android.animation.Animator;

public abstract class RepeatingAnimation {
    public Animator animator;

    public abstract void reset();
}
