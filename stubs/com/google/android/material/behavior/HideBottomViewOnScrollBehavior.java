// Stand-in for Material's HideBottomViewOnScrollBehavior: holds the running slide animation (currentAnimator).
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideBottomViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewPropertyAnimator currentAnimator;
}
