package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of a scrolling list whose overscroll stretches like a rubber band. */
public class RubberBandLayout extends FrameLayout {
    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
