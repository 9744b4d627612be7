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

    public void hide() {
        setVisibility(View.GONE);
    }

    /** fromUser marks the visibility as set by the user; this stand-in does not track that. */
    public void show(boolean fromUser) {
        setVisibility(View.VISIBLE);
    }
}
