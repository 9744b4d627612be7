package app.compat;

// Collects a spring's settings: damping ratio, stiffness level and delay.
public final class SpringAnimationBuilder {
    public float dampingRatio;
    public int stiffness;
    public int delay;

    public final void configure(float dampingRatio, int stiffness, int delay) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.delay = delay;
    }
}
