/*
 * A sheet entry showing an image resource in a plain ImageView; tapping it runs the entry's
 * action.
 */
package app.compat;

import android.view.View;
import android.widget.ImageView;

// An image tile in a sheet; a tap runs its action.
public final class TileItem extends SheetItem {
    public final int imageRes;
    public final ItemAction action;

    public TileItem(int imageRes, int sortIndex, ItemAction action) {
        super(sortIndex);
        this.imageRes = imageRes;
        this.action = action;
    }

    @Override
    public View createView(SheetHost sheet) {
        ImageView view = new ImageView(sheet.context);
        view.setImageResource(imageRes);
        // The action receives the SheetHost, not the view. Unlike SheetHost.click, this tap does
        // not dismiss the sheet afterwards.
        view.setOnClickListener(v -> action.run(sheet));
        return view;
    }
}
