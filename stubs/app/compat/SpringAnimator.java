// Stand-in for androidx.dynamicanimation's SpringAnimation: springs a view property to a final position.
package app.compat;

import android.util.Property;
import android.view.View;

public class SpringAnimator extends PhysicsAnimation {
    public static final Property<View, Float> TRANSLATION_Y = View.TRANSLATION_Y;
    public final View view;
    public final Property<View, Float> property;
    public SpringConfig spring = new SpringConfig(0f);
    // setStartValue; NaN reads the property when the animation starts.
    public float startValue = Float.NaN;
    public float velocity;

    public SpringAnimator(View view, Property<View, Float> property) {
        this.view = view;
        this.property = property;
    }

    // animateToFinalPosition
    public void start(float finalPosition) {
        spring.finalPosition = finalPosition;
        if (!isRunning) {
            value = Float.isNaN(startValue) ? property.get(view) : startValue;
            startValue = Float.NaN;
            schedule();
        }
    }

    /**
     * androidx throws when cancel is called off the main thread; this stub does not check.
     */
    public void cancel() {
        if (isRunning) {
            end();
        }
    }

    @Override
    protected boolean step(long deltaMillis) {
        // androidx solves the spring in closed form; this stub steps it numerically instead.
        float k = spring.stiffness;
        float c = 2f * spring.damping * (float) Math.sqrt(k);
        // Semi-implicit Euler in steps of at most 4 ms.
        for (long left = deltaMillis; left > 0; left -= 4) {
            float dt = Math.min(left, 4) / 1000f;
            velocity += (-k * (value - spring.finalPosition) - c * velocity) * dt;
            value += velocity * dt;
        }
        boolean done = Math.abs(velocity) < 1f && Math.abs(value - spring.finalPosition) < 0.5f;
        if (done) {
            value = spring.finalPosition;
            velocity = 0f;
        }
        property.set(view, value);
        return done;
    }
}
