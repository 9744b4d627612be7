// Stand-in for Material's TooltipDrawable: a slider's value label, drawn in the content view's overlay.
package app.compat;

import android.graphics.drawable.ShapeDrawable;

public class Entry extends ShapeDrawable {
}
