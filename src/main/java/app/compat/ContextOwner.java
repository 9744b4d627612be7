package app.compat;

import android.content.Context;

// Something shown in a context.
public class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}
