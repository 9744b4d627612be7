package app.compat;

import android.content.Context;

// Shows full-screen errors; a retry takes the error away.
public final class ScreenController implements ErrorActionListener {
    public final Context context;
    public ErrorStateBase error;

    public ScreenController(Context context) {
        this.context = context;
    }

    public void show(ErrorStateBase state) {
        error = state;
    }

    @Override
    public void onRetry() {
        error = null;
    }
}
