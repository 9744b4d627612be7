// Stand-in for androidx.core's ViewCompat: the two calls the screen makes, on the platform's own API.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
