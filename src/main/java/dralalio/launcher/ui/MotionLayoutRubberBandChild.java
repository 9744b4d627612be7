package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.LayoutPreset;

/** The header above a RubberBandLayout's list, set up with a motion preset. */
public class MotionLayoutRubberBandChild extends ConstraintLayout {
    public LayoutPreset preset;
    private RubberBandLayout rubberBandLayout;

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRubberBandLayout(RubberBandLayout rubberBandLayout) {
        this.rubberBandLayout = rubberBandLayout;
    }
}
