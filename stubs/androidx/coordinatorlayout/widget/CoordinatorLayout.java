// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a FrameLayout that forwards hierarchy changes and holds child Behaviors.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public static final int EVENT_VIEW_REMOVED = 2;

    /** The user's hierarchy listener; the layout's own listener forwards to it. */
    public OnHierarchyChangeListener mOnHierarchyChangeListener;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnHierarchyChangeListener(new app.compat.CoordinatorChildListener(this));
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mOnHierarchyChangeListener = listener;
    }

    /** Dependent children are laid out again. */
    public final void onChildViewsChanged(int type) {
        requestLayout();
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }
    }
}
