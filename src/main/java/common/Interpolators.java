package common;

import android.animation.TimeInterpolator;

/** The app's easing curves (app.compat.Interpolators) as the wallpaper screen names them. */
public final class Interpolators {
    public static final TimeInterpolator standard = app.compat.Interpolators.standard;

    private Interpolators() {
    }
}
