// Stand-in for Material's ExpandableTransformationBehavior: holds the running transformation (currentAnimation).
package com.google.android.material.transformation;

import android.animation.AnimatorSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ExpandableTransformationBehavior extends CoordinatorLayout.Behavior<View> {
    public AnimatorSet currentAnimation;
}
