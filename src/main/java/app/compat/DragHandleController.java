package app.compat;

import android.view.View;

/** UndoBarController as the resize dialog drives it: a bar that can be made inactive and released. */
public abstract class DragHandleController extends UndoBarController {
    public boolean active = true;

    public DragHandleController(ResizeDialogController host, View view) {
        super(host, view);
    }

    // The drag is over: the bar is active again and shows undo unless it rests at the bottom.
    public static void finishDrag(DragHandleController controller) {
        controller.setActive(true);
        refreshUndoVisibility(controller);
    }

    public void setActive(boolean active) {
        this.active = active;
        rootView.setAlpha(active ? 1f : 0.5f);
    }

    public void release() {
        springAnimator.cancel();
    }
}
