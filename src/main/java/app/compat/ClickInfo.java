/*
 * Looks up a settings row's title, subtitle, icon and trailing views by id once, when the holder
 * is made, so later binds reuse them. item and owner start null until assigned; ClickAction.CLICK
 * reads both.
 */
package app.compat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

// A row's views, the item bound to them and the list they are in.
public class ClickInfo {
    public final View itemView;
    public final TextView titleView;
    public final TextView countView;
    public final ImageView iconView;
    public final ImageView trailingView;
    public BaseItem item;
    public ItemHolder owner;

    public ClickInfo(View itemView) {
        this.itemView = itemView;
        // findViewById gives null for an id the inflated layout lacks, so any of these four fields
        // can be null.
        this.titleView = itemView.findViewById(R.id.title_text_view);
        this.countView = itemView.findViewById(R.id.subtitle_text_view);
        this.iconView = itemView.findViewById(R.id.icon_image_view);
        this.trailingView = itemView.findViewById(R.id.trailing_image_view);
    }
}
