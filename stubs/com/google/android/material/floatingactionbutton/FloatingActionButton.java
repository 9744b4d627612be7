// Stand-in for Material's FloatingActionButton: an ImageButton whose hide/show switch its visibility.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hide. */
    public void YuwpCAYcQdh6ZbSk() {
        setVisibility(View.GONE);
    }

    /** show; the flag asked for an animation, which this stand-in skips. */
    public void ayNtBnSqSJskmFDoW(boolean animate) {
        setVisibility(View.VISIBLE);
    }
}
