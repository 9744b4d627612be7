/*
 * Listens for child changes on a CoordinatorLayout and passes each one on to the layout's own
 * optional listener. An added child is only forwarded. A removal first tells the layout, through
 * onChildViewsChanged, and then forwards.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorChildListener implements ViewGroup.OnHierarchyChangeListener {
  public final CoordinatorLayout layout;

  public CoordinatorChildListener(CoordinatorLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener =
        this.layout.mOnHierarchyChangeListener;
    if (onHierarchyChangeListener != null) {
      onHierarchyChangeListener.onChildViewAdded(parent, child);
    }
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    // The layout handles the removal before the delegate listener is called.
    this.layout.onChildViewsChanged(CoordinatorLayout.EVENT_VIEW_REMOVED);
    ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener =
        this.layout.mOnHierarchyChangeListener;
    if (onHierarchyChangeListener != null) {
      onHierarchyChangeListener.onChildViewRemoved(parent, child);
    }
  }
}
