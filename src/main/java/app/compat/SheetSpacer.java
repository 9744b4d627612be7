/*
 * A sheet entry that is a blank View spanning the width and size pixels tall, always created with
 * sort index 0.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

// Empty room of a given height in a sheet.
public final class SheetSpacer extends SheetItem {
    public final int size;

    public SheetSpacer(int size, Object unused) {
        super(0);
        this.size = size;
    }

    @Override
    public View createView(SheetHost sheet) {
        View view = new View(sheet.context);
        // size goes straight into LayoutParams, so it is in pixels: a dp height must be converted
        // before construction.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return view;
    }
}
