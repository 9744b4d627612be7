// Stand-in for androidx.fragment's DialogFragment as its cancel listener sees it (the shown dialog, onCancel); the
// deep-link handler also reaches the app's dialog manager through it.
package app.compat;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogHost {
    public Dialog dialog;
    public Object dialogManager;

    public void onCancel(DialogInterface dialog) {
    }
}
