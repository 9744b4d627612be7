// Stand-in for androidx.dynamicanimation's DynamicAnimation: a value moved frame by frame by FrameScheduler.
package app.compat;

import java.util.ArrayList;

public abstract class PhysicsAnimation {
    public interface UpdateListener {
        void onUpdate(float value);
    }

    public interface EndListener {
        void onEnd();
    }

    public final ArrayList<UpdateListener> updateListeners = new ArrayList<>();
    public final ArrayList<EndListener> endListeners = new ArrayList<>();
    public boolean isRunning;
    public float value;
    private long lastFrameNanos = -1;

    // Moves value on by deltaMillis; true once the animation has come to rest.
    protected abstract boolean step(long deltaMillis);

    // Called by the scheduler each frame; true when the animation has ended.
    boolean doAnimationFrame(long frameTimeNanos) {
        if (lastFrameNanos < 0) {
            lastFrameNanos = frameTimeNanos;
            return false;
        }
        boolean done = step((frameTimeNanos - lastFrameNanos) / 1_000_000L);
        lastFrameNanos = frameTimeNanos;
        for (UpdateListener listener : new ArrayList<>(updateListeners)) {
            listener.onUpdate(value);
        }
        if (done) {
            end();
        }
        return done;
    }

    void end() {
        isRunning = false;
        lastFrameNanos = -1;
        for (EndListener listener : new ArrayList<>(endListeners)) {
            listener.onEnd();
        }
    }

    // DynamicAnimation.start: registers with this thread's scheduler.
    protected void schedule() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        FrameScheduler scheduler = FrameScheduler.instances.get();
        if (scheduler == null) {
            scheduler = new FrameScheduler();
            FrameScheduler.instances.set(scheduler);
        }
        scheduler.choreographer.postFrameCallback(scheduler.frameCallback);
        if (!scheduler.animations.items.contains(this)) {
            scheduler.animations.items.add(this);
        }
    }
}
