// Stand-in for androidx.dynamicanimation's AnimationHandler: one per thread, it runs its animations on Choreographer frames.
package app.compat;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public final class FrameScheduler {
    public static final ThreadLocal<FrameScheduler> instances = new ThreadLocal<>();

    public static final class Animations {
        public final List<PhysicsAnimation> items = new ArrayList<>();
    }

    public final Choreographer choreographer = Choreographer.getInstance();
    public final Animations animations = new Animations();
    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Unlike AnimationHandler, which passes SystemClock.uptimeMillis(), this passes
            // Choreographer's nanosecond frame time and drops finished animations itself.
            for (PhysicsAnimation animation : new ArrayList<>(animations.items)) {
                if (!animation.isRunning || animation.doAnimationFrame(frameTimeNanos)) {
                    animations.items.remove(animation);
                }
            }
            if (!animations.items.isEmpty()) {
                choreographer.postFrameCallback(this);
            }
        }
    };
}
