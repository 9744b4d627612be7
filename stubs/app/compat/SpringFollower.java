// Stand-in for androidx.dynamicanimation's SpringAnimation as a follower: SpringAnimator with
// setStartValue named startPosition and animateToFinalPosition named animateTo.
package app.compat;

import android.util.Property;
import android.view.View;

public final class SpringFollower extends SpringAnimator {
    public float startPosition = Float.NaN;

    public SpringFollower(View view, Property<View, Float> property) {
        super(view, property);
    }

    public void animateTo(float finalPosition) {
        startValue = startPosition;
        startPosition = Float.NaN;
        start(finalPosition);
    }
}
