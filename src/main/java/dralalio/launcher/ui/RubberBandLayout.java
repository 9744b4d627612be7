package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of a scrolling list; the header above the list and the list's layout manager are tied to it. */
public class RubberBandLayout extends FrameLayout {
    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
