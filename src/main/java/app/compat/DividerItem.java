/*
 * Builds a sheet row that is a bare view, full width and one pixel tall, filled with a faint
 * colour.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

// A one-pixel rule between sheet entries.
public final class DividerItem extends SheetItem {
    public DividerItem(int sortIndex) {
        super(sortIndex);
    }

    @Override
    public View createView(SheetHost sheet) {
        View view = new View(sheet.context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // The colour int is ARGB, so the low 0x1f alpha byte leaves the line mostly transparent.
        view.setBackgroundColor(0x1f000000);
        return view;
    }
}
