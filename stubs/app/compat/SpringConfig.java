// Stand-in for androidx.dynamicanimation's SpringForce: stiffness and damping ratio of a spring.
package app.compat;

public final class SpringConfig {
    public float finalPosition;
    public float damping = 0.5f;
    public float stiffness = 1500f;

    public SpringConfig(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public void setDamping(float dampingRatio) {
        this.damping = dampingRatio;
    }

    public void setStiffness(float stiffness) {
        this.stiffness = stiffness;
    }
}
