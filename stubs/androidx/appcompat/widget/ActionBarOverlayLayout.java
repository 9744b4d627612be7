// Stand-in for appcompat's ActionBarOverlayLayout: a plain ViewGroup with the action bar's running top animator
// (LdXiflvbEcPcWQbtJpq49Wyi) and its fling flag (chNSXafi1qzQWel).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout extends ViewGroup {
    public ViewPropertyAnimator LdXiflvbEcPcWQbtJpq49Wyi;
    public boolean chNSXafi1qzQWel;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
