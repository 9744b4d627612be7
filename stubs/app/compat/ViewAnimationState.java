// Stand-in for a view's "animating" flag that its animator keeps: the view redraws when the animation ends.
package app.compat;

import android.view.View;

public class ViewAnimationState {
    public final View view;
    public boolean animating;

    public ViewAnimationState(View view) {
        this.view = view;
    }
}
