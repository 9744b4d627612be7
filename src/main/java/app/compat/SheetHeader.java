/*
 * A sheet entry whose view is the layout resource it was given, inflated fresh each time
 * SheetHost.show asks for it.
 */
package app.compat;

import android.view.LayoutInflater;
import android.view.View;

// A sheet header in its own layout.
public final class SheetHeader extends SheetItem {
    public final int layoutRes;
    public final Object data;

    public SheetHeader(int layoutRes, int sortIndex, Object data) {
        super(sortIndex);
        this.layoutRes = layoutRes;
        this.data = data;
    }

    @Override
    public View createView(SheetHost sheet) {
        // With a null parent, the layout's own layout_ attributes are not applied, so the sheet's
        // LinearLayout gives it default params when added.
        return LayoutInflater.from(sheet.context).inflate(layoutRes, null);
    }
}
