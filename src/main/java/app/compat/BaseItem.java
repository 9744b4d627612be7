/*
 * Base for settings list rows. createHolder inflates the shared row layout and wraps it in a
 * ShortcutViewHolder; bind sets the title and subtitle and passes holderData to that holder. A
 * subclass may set holderData before bind runs and may override onClick and isVisible, which by
 * default do nothing and return true.
 */
package app.compat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

// A list row: its title and subtitle, the data its holder binds (an app shows its icon) and what a
// tap does.
public abstract class BaseItem {
    public CharSequence label;
    public CharSequence subtitle;
    public Object holderData;

    public BaseItem(CharSequence label, CharSequence subtitle) {
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * Stores the entry itself as holderData; the subtitle is cast to CharSequence, so any other
     * non-null type throws ClassCastException.
     */
    public BaseItem(IconPackEntry entry, Object subtitle) {
        this(entry.name, (CharSequence) subtitle);
        this.holderData = entry;
    }

    public ClickInfo createHolder(ViewGroup parent) {
        return new ShortcutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_list_row, parent, false));
    }

    /**
     * The holder must be a ShortcutViewHolder, as createHolder makes; any other ClickInfo fails
     * the final cast.
     */
    public void bind(ClickInfo holder) {
        holder.titleView.setText(label);
        holder.countView.setText(subtitle);
        // A null subtitle hides its view instead of leaving an empty line.
        holder.countView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        ((ShortcutViewHolder) holder).bindItem(holderData);
    }

    public void onClick(ItemHolder holder, ClickInfo info, View view) {
    }

    public boolean isVisible() {
        return true;
    }
}
