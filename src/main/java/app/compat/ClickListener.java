package app.compat;

import android.view.View;

/** Kind 12, the resize dialog's dismiss tap: both bars shrink away, then the dialog closes. */
public final class ClickListener implements View.OnClickListener {
    public final DialogArgs args;
    public final int kind;
    public final UndoTouchListener dialog;

    public ClickListener(DialogArgs args, int kind, UndoTouchListener dialog) {
        this.args = args;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.layoutListener.dismissUndo();
        if (dialog.resizeHandle != null) {
            dialog.resizeHandle.dismissUndo();
        }
    }
}
