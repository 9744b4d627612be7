package dralalio.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scrim behind a dialog's content; tapping it dismisses the dialog. */
public class DialogDismissView extends View {
    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
