package app.compat;

import dralalio.launcher.R;

/** The padding bar: it moves between the top and maxY, and rests at the bottom. */
public final class LayoutListener extends DragHandleController {
    public final UndoTouchListener dialog;

    public LayoutListener(UndoTouchListener dialog) {
        super(dialog, dialog.root.findViewById(R.id.resize_handle_padding));
        this.dialog = dialog;
    }

    @Override
    public int clampPosition(int position) {
        return Math.max((int) (dialog.handleHeight / 2f), Math.min(position, getBottomPosition()));
    }

    @Override
    public int getBottomPosition() {
        return (int) (dialog.maxY - dialog.handleHeight / 2f);
    }

    @Override
    public int getDefaultPosition() {
        return getBottomPosition();
    }
}
