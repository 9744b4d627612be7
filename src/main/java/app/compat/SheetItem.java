package app.compat;

import android.view.View;

// One entry of a bottom sheet, in the order the builder gave it.
public abstract class SheetItem {
    public final int sortIndex;

    public SheetItem(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public abstract View createView(SheetHost sheet);
}
