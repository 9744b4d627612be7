package app.compat;

import android.content.Context;

// The dialog that offers to mail support.
public final class SupportDialog extends ContextOwner {
    public SupportDialog(Context context) {
        super(context);
    }
}
