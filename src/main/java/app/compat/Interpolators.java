package app.compat;

import android.view.animation.PathInterpolator;

/** The app's easing curves: enter decelerates, exit accelerates, standard and REVEAL do both. */
public class Interpolators {
    public static final PathInterpolator enter = new PathInterpolator(0f, 0f, 0.2f, 1f);
    public static final PathInterpolator exit = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final PathInterpolator standard = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final PathInterpolator REVEAL = new PathInterpolator(0.2f, 0f, 0f, 1f);
}
