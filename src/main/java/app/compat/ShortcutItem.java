/*
 * A list item showing a title and a plural-aware count of its shortcuts. A click passes the item
 * itself to an optional handler, and binding requires a ShortcutViewHolder.
 */
package app.compat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.List;

public final class ShortcutItem extends BaseItem {

    public final Context context;
    public final List shortcuts;

    public final ItemTitle title;
    public final GenerateState clickListener;

    public ShortcutItem(
            Context context, ItemClickHandler clickListener,
            List shortcuts,
            IconPackEntry metadata
    ) {
        super(metadata, null);
        this.context = context;
        this.clickListener = clickListener;
        this.shortcuts = shortcuts;

        this.title = metadata.title;
    }

    @Override
    public final void onClick(ItemHolder holder, ClickInfo info, View view) {
        // With no handler, a click does nothing.
        if (clickListener != null) {
            this.clickListener.onItemClicked(this);
        }
    }

    @Override
    public final void bind(ClickInfo holder) {
        if (holder instanceof ShortcutViewHolder) {

            ShortcutViewHolder vh = (ShortcutViewHolder) holder;

            vh.titleView.setText(label);

            int count = shortcuts.size();
            // getQuantityString picks the plural form for count and also fills count into it; with
            // 3 shortcuts, both arguments are 3.
            String displayCount = context.getResources().getQuantityString(
                    R.plurals.shortcuts_amount,
                    count,
                    count
            );

            boolean isEmpty = displayCount.length() == 0;
            // GONE frees the count's space when the formatted string is empty; the old text is
            // then left unchanged.
            int countVisibility = isEmpty ? View.GONE : View.VISIBLE;

            TextView countView = vh.countView;
            countView.setVisibility(countVisibility);

            if (!isEmpty) {
                countView.setText(displayCount);
            }

            vh.bindItem(holderData);
        } else {
            // Any holder other than ShortcutViewHolder is rejected.
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
