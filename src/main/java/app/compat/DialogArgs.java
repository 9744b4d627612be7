package app.compat;

import android.content.Context;

/** What a dialog is opened with: its context and the header it lays itself out under. */
public final class DialogArgs {
    public final Context context;
    public final Object header;

    public DialogArgs(Context context, Object header) {
        this.context = context;
        this.header = header;
    }
}
