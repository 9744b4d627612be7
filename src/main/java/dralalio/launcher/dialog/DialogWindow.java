package dralalio.launcher.dialog;

import android.view.View;

/** A dialog on screen: the root view its controller inflated. */
public final class DialogWindow {
    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
