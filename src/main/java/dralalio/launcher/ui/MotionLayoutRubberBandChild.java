package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.LayoutPreset;

/** A header that moves with a RubberBandLayout's stretch, as its preset says. */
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
