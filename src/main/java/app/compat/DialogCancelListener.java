/*
 * Relays a dialog cancel to its DialogHost, passing the host's own dialog instead of the
 * DialogInterface it receives, and does nothing while the host has no dialog.
 */
package app.compat;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogHost owner;
    public DialogCancelListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        final Dialog localDialog = owner.dialog;
        if (localDialog != null) {
            owner.onCancel(localDialog);
        }
    }
}
