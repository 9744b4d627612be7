package app.compat;

import android.view.View;

import dralalio.launcher.dialog.DialogWindow;

/** The resize dialog as its drag bars see it: it takes their touches and owns the window. */
public abstract class ResizeDialogController implements View.OnTouchListener {
    public final DialogWindow dialog = new DialogWindow();

    // Closes the dialog once its bars are gone.
    public abstract void dismiss();
}
