/*
 * Positions the widget drag bar. Its limits come from the matched item's top and bottom and from
 * the dialog's handle height and maxY. A SpringFollower animates the widget view's Y, and release
 * stops it after the base release has run.
 */
package app.compat;

import android.view.View;

import dralalio.launcher.R;

import java.util.List;

/**
 * The widget bar, at the bottom edge of the matched item's widget (top to bottom on screen). The
 * widget follows the padding bar by spring, keeping its centre paddingOffset below it.
 */
public final class ResizeHandle extends DragHandleController {
    public final UndoTouchListener dialog;
    public final List items;
    public final List positions;
    public final int position;
    public final View widgetView;
    public final int top;
    public final int bottom;
    public final SpringFollower follower;
    public final float restPosition;
    public final float paddingOffset;

    public ResizeHandle(UndoTouchListener dialog, List items, List positions, int position, View widgetView,
            int top, int bottom) {
        super(dialog, dialog.root.findViewById(R.id.resize_handle_widget));
        this.dialog = dialog;
        this.items = items;
        this.positions = positions;
        this.position = position;
        this.widgetView = widgetView;
        this.top = top;
        this.bottom = bottom;
        this.follower = new SpringFollower(widgetView, View.Y);
        this.restPosition = top;
        // Needs dialog.layoutListener to be set first. Example: top 100, bottom 300, maxY 1000 and
        // handleHeight 40 give (100+300)/2 − 980 = −780.
        this.paddingOffset = (top + bottom) / 2f - dialog.layoutListener.getBottomPosition();
    }

    @Override
    public int clampPosition(int position) {
        // In the same example, positions clamp to 140..980: one handle height below the top, and
        // no lower than the padding bar's lowest point.
        return Math.max(top + (int) dialog.handleHeight, Math.min(position, (int) (dialog.maxY - dialog.handleHeight / 2f)));
    }

    @Override
    public int getBottomPosition() {
        return bottom;
    }

    @Override
    public int getDefaultPosition() {
        return bottom;
    }

    @Override
    public void release() {
        super.release();
        follower.cancel();
    }
}
