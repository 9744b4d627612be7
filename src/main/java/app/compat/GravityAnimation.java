package app.compat;

/**
 * A throw under gravity from translation 0 with the fling's velocity (px/s); it comes to rest when
 * it is back at 0. Time runs slower by the system animator duration scale.
 */
public final class GravityAnimation extends PhysicsAnimation {
    public final float startVelocity;
    public final float gravity;
    public final float durationScale;
    public float elapsedSeconds;

    public GravityAnimation(float velocity, float gravity, float durationScale) {
        this.startVelocity = velocity;
        this.gravity = gravity;
        this.durationScale = durationScale;
    }

    @Override
    protected boolean step(long deltaMillis) {
        elapsedSeconds += deltaMillis / 1000f / durationScale;
        float t = elapsedSeconds;
        value = startVelocity * t + gravity * t * t / 2f;
        if (value >= 0f) {
            value = 0f;
            return true;
        }
        return false;
    }
}
