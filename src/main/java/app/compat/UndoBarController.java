/*
 * Places a bar view so that its vertical centre sits on a target position and animates the line,
 * move button and undo button inside it. Subclasses supply the default, bottom and clamping
 * positions. onGlobalLayout puts the bar at the default position and animates its parts in. moveTo
 * clamps a new centre, shows the undo button whenever that centre is not the bottom position, and
 * springs the bar's translation Y there. Clicking the undo touch target sends the bar back to the
 * bottom. dismissUndo animates everything out and then posts work to the host.
 */
package app.compat;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;

import dralalio.launcher.R;

public abstract class UndoBarController implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    public final ResizeDialogController host;
    public final View rootView;
    public final View lineView;
    public final View moveButton;
    public final View undoButton;
    public final View undoTouchTarget;
    public final SpringConfig fastSpring;
    public final SpringConfig slowSpring;
    public final SpringAnimator springAnimator;
    /**
     * The bar's centre Y as last chosen by moveTo or onGlobalLayout. The layout helpers convert it
     * to a top edge by subtracting half the view's height.
     */
    public int targetPosition;
    /**
     * This flag and undoVisible record the last requested state, so repeated show or hide requests
     * start no new animation.
     */
    public boolean moveButtonVisible;
    public boolean undoVisible;

    public abstract int clampPosition(int position);

    public abstract int getBottomPosition();

    public abstract int getDefaultPosition();

    public UndoBarController(ResizeDialogController dialogController, View mainView) {
        host = dialogController;
        rootView = mainView;
        lineView = mainView.findViewById(R.id.line);
        moveButton = mainView.findViewById(R.id.move_button);
        undoButton = mainView.findViewById(R.id.undo_button);
        undoTouchTarget = mainView.findViewById(R.id.undo_button_touch_target);
        SpringConfig spring = new SpringConfig(0f);
        spring.setDamping(1.0f);
        spring.setStiffness(500.0f);
        fastSpring = spring;
        spring = new SpringConfig(0f);
        spring.setDamping(0.85f);
        spring.setStiffness(200.0f);
        slowSpring = spring;
        // The spring drives the root view's translation Y. animateTo therefore passes it the top
        // edge, not the centre.
        SpringAnimator springAnimator = new SpringAnimator(mainView, SpringAnimator.TRANSLATION_Y);
        springAnimator.startValue = 0.0f;
        this.springAnimator = springAnimator;
        undoTouchTarget.setOnClickListener(this);
        // The host receives the bar's touches, so dragging is handled outside this class.
        mainView.setOnTouchListener(host);
    }

    /**
     * The clamped position is returned to the caller. If the bar already sits there and velocity
     * is 0, no animation starts. With height 100, a clamped target of 300 and y 250, nothing
     * moves. Any nonzero velocity still animates, so a fling always ends in a spring.
     */
    public int moveTo(int pos, float velocity) {
        targetPosition = clampPosition(pos);
        refreshUndoVisibility(this);
        int finalPos = targetPosition;
        // The current centre is truncated to an int. For example, y 249.6 with height 100 gives
        // 299, which does not match a target of 300.
        boolean shouldAnimate = finalPos != ((int) (rootView.getY() + (rootView.getHeight() / 2.0f)))
                || velocity != 0.0f;
        if (shouldAnimate) {
            animateTo(finalPos, velocity);
        }
        return finalPos;
    }

    public void dismissUndo() {
        ViewPropertyAnimator lineAnimation = lineView.animate();
        lineAnimation.scaleX(0.0f);
        lineAnimation.setDuration(250);
        lineAnimation.setInterpolator(Interpolators.exit);
        setUndoVisible(false);
        ViewPropertyAnimator moveButtonAnimation = setMoveButtonVisible(false);
        if (moveButtonAnimation != null) {
            moveButtonAnimation.setDuration(250);
            moveButtonAnimation.setInterpolator(Interpolators.exit);
        }
        // The delay equals the 250 ms exit animations started above, so the posted work runs about
        // when they end.
        host.dialog.getView().postDelayed(new DispatchRunnable(12, host), 250);
    }

    @Override
    public final void onGlobalLayout() {
        targetPosition = getDefaultPosition();
        // The bar jumps without animation. For example, a default of 500 with height 120 puts the
        // top at 440.
        rootView.setY(targetPosition - (rootView.getHeight() / 2.0f));
        // The line scales in and out around this pivot, two thirds of its width from its left edge.
        lineView.setPivotX((lineView.getWidth() * 2.0f) / 3.0f);
        ViewPropertyAnimator lineAnimation = lineView.animate();
        lineAnimation.scaleX(1.0f);
        lineAnimation.setDuration(400);
        lineAnimation.setInterpolator(Interpolators.enter);
        setMoveButtonVisible(true);
        // A null result means the undo state did not change, so no delayed reveal is needed.
        // Otherwise the undo button appears 100 ms after the move button.
        ViewPropertyAnimator undoAnimation = refreshUndoVisibility(this);
        if (undoAnimation != null) {
            undoAnimation.setStartDelay(100);
        }
    }

    /**
     * Returns null when the button is already in the requested state, so callers must check before
     * adjusting the animator. The start delay is reset because a view's ViewPropertyAnimator keeps
     * its earlier settings, such as the 100 ms delay set in onGlobalLayout.
     */
    public final ViewPropertyAnimator setMoveButtonVisible(boolean visible) {
        if (moveButtonVisible == visible) {
            return null;
        }
        moveButtonVisible = visible;
        float scale = visible ? 1.0f : 0.0f;
        ViewPropertyAnimator animator = moveButton.animate();
        animator.scaleX(scale);
        animator.scaleY(scale);
        animator.setStartDelay(0);
        animator.setDuration(visible ? 400 : 250);
        animator.setInterpolator(visible ? Interpolators.enter : Interpolators.exit);
        return animator;
    }

    public static ViewPropertyAnimator refreshUndoVisibility(UndoBarController controller) {
        // The undo button shows whenever the target is anywhere other than the bottom position.
        return controller.setUndoVisible(controller.targetPosition != controller.getBottomPosition());
    }

    public final ViewPropertyAnimator setUndoVisible(boolean visible) {
        float f;
        if (undoVisible == visible) {
            return null;
        }
        undoVisible = visible;
        if (visible) {
            f = 1.0f;
        } else {
            f = 0.0f;
        }
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // The touch target is shown or removed at once, not after the scale animation, so a
        // shrinking button no longer takes clicks.
        undoTouchTarget.setVisibility(visibility);
        ViewPropertyAnimator animator = undoButton.animate();
        animator.scaleX(f);
        animator.scaleY(f);
        animator.setStartDelay(0);
        animator.setDuration(visible ? 400 : 250);
        PathInterpolator interpolator = Interpolators.exit;
        if (visible) {
            interpolator = Interpolators.enter;
        }
        animator.setInterpolator(interpolator);
        // Hiding spins the button to -360 degrees as it shrinks, and showing turns it back to 0,
        // so each change makes one full turn.
        float degrees = visible ? 0.0f : -360.0f;
        animator.rotation(degrees);
        return animator;
    }

    public final void animateTo(int targetPos, float velocity) {
        float translationY = targetPos - (rootView.getHeight() / 2.0f);
        // A target centre smaller than half the height is rejected. For example, a target of 40
        // with height 100 gives -10.
        if (translationY < 0.0f) {
            throw new IllegalArgumentException("Animating to negative position " + translationY + " = " + targetPos + "-(" + rootView.getHeight() + ") / 2f)");
        }
        // Without a fling velocity the stiffer, non-bouncing spring is used
        boolean useFastAnimation = velocity == 0.0f;
        SpringConfig spring = useFastAnimation ? fastSpring : slowSpring;
        SpringAnimator animator = springAnimator;
        animator.spring = spring;
        animator.velocity = velocity;
        springAnimator.start(translationY);
    }

    @Override
    public final void onClick(View view) {
        // The check uses the bar's current centre, not targetPosition, so a click during an
        // animation toward another position still sends the bar to the bottom.
        int centre = (int) (rootView.getY() + (rootView.getHeight() / 2.0f));
        if (centre != getBottomPosition()) {
            moveTo(getBottomPosition(), 0.0f);
        }
    }
}
