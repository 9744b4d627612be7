// Stand-in for Material's MaterialCardView: a CardView whose ripple colour draws as its foreground.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class MaterialCardView extends CardView {
    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleColor(ColorStateList color) {
        setForeground(new RippleDrawable(color, null, null));
    }
}
