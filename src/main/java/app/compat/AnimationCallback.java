/*
 * Animator listener that uses one class for many unrelated jobs. The integer type picks the
 * branch, and target holds the object that branch acts on. Start, end and cancel events each
 * switch on type. Any type without a case for that event falls through to the default
 * AnimatorListenerAdapter behaviour.
 */
package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

public final class AnimationCallback extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback; each value expects target to be of one specific class,
     * so a mismatched pair fails with ClassCastException on the first event.
     */
    public final int type;
    public final Object target;

    public AnimationCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only type 0 reacts to cancellation. It clears the same state as its end branch, so the
        // overlay layout is reset whether the animation finishes or is cancelled.
        switch (this.type) {
            case 0: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            }
            default: {
                super.onAnimationCancel(animation);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            }
            case 1: {
                // After finishing, the listener removes itself, so a later run of the same
                // animator does not call finishAnimation again.
                RecordPermissionFragment recordPermissionFragment = (RecordPermissionFragment) this.target;
                recordPermissionFragment.finishAnimation();
                animation.removeListener(this);
                return;
            }
            case 2: {
                AnimationSource source = (AnimationSource) this.target;
                // Observers are copied before iterating, so an observer that registers or
                // unregisters during its callback does not disturb this loop.
                ArrayList observers = new ArrayList(source.observers);
                int n = observers.size();
                for (int i = 0; i < n; ++i) {
                    ((AnimationObserver) observers.get(i)).onAnimationEnded(source);
                }
                return;
            }
            case 3: {
                ViewAnimationState viewAnimationState = (ViewAnimationState) this.target;
                viewAnimationState.animating = false;
                // The animating flag is cleared before invalidate, so the redraw it triggers sees
                // the view as no longer animating.
                viewAnimationState.view.invalidate();
                return;
            }
            case 4: {
                Object object = this.target;
                ((HideBottomViewOnScrollBehavior) object).currentAnimator = null;
                return;
            }
            case 6: {
                // Type 6 is treated as unreachable on end as well as on start; the throw keeps
                // control from falling out of the case.
                Unreachable.raise(this.target);
                throw null;
            }
            case 7: {
                AnimatorHolder animatorHolder = (AnimatorHolder) this.target;
                // The reference is cleared only if it still points at this animator. If a newer
                // animator has already replaced it, that newer one stays tracked.
                if (animatorHolder.runningAnimator == animation) {
                    animatorHolder.runningAnimator = null;
                    return;
                }
                return;
            }
            case 8: {
                super.onAnimationEnd(animation);
                EntryOwner entryOwner = (EntryOwner) this.target;
                // Every entry of the owner is passed, in iteration order, to the sink that
                // EntrySinks gives for that owner.
                EntrySink entrySink = EntrySinks.forOwner(entryOwner);
                for (Entry entry : entryOwner.entries) {
                    entrySink.accept(entry);
                }
                return;
            }
            case 9: {
                RepeatingAnimation repeatingAnimation = (RepeatingAnimation) this.target;
                // State is reset before the animator restarts, so each cycle begins from the reset
                // values and the animation repeats indefinitely.
                repeatingAnimation.reset();
                repeatingAnimation.animator.start();
                return;
            }
            case 10: {
                Object object = this.target;
                ((ExpandableTransformationBehavior) object).currentAnimation = null;
                return;
            }
        }
        super.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 2: {
                AnimationSource source = (AnimationSource) this.target;
                // As on end, iterating over a copy keeps observer callbacks free to change the
                // observer list.
                ArrayList observers = new ArrayList(source.observers);
                int n = observers.size();
                for (int i = 0; i < n; ++i) {
                    ((AnimationObserver) observers.get(i)).onAnimationStarted(source);
                }
                return;
            }
            case 3: {
                ((ViewAnimationState) this.target).animating = true;
                return;
            }
            // Types 5 and 6 must never receive a start event; both go to Unreachable.raise.
            case 5: {
                Unreachable.raise(this.target);
                throw null;
            }
            case 6: {
                Unreachable.raise(this.target);
                throw null;
            }
        }
        super.onAnimationStart(animation);
    }
}
