// Stand-in for Material's ExpandableTransformationBehavior: holds the running transformation (Ef0qUvTmDeHfpXL).
package com.google.android.material.transformation;

import android.animation.AnimatorSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ExpandableTransformationBehavior extends CoordinatorLayout.Behavior<View> {
    public AnimatorSet Ef0qUvTmDeHfpXL;
}
