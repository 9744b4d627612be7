// Stand-in for androidx.vectordrawable's Animatable2Compat.AnimationCallback.
package app.compat;

public abstract class AnimationObserver {
    public void onAnimationStarted(AnimationSource source) {
    }

    public void onAnimationEnded(AnimationSource source) {
    }
}
