/*
 * Shows FaqItem rows, each bound through a WallpaperViewHolder that reports taps back to this
 * adapter as item actions. A toggle flips the item's expanded flag and rebinds that single row. An
 * open-link action hands the item's link to whatever app handles ACTION_VIEW. The list passed in
 * is kept as given, and its items are changed in place.
 */
package app.compat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.List;

/** Expandable question-and-answer rows. */
public final class FaqAdapter extends RecyclerView.Adapter<WallpaperViewHolder> implements ItemActionListener {
    /**
     * These action codes are compared in onItemAction, so holders must send the same numbers.
     */
    public static final int ACTION_TOGGLE = 3;
    public static final int ACTION_OPEN_LINK = 5;

    public final List<FaqItem> items;

    public FaqAdapter(List<FaqItem> items) {
        this.items = items;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemAction(int action, ListItem item, BindableViewHolder holder, View view) {
        FaqItem faq = (FaqItem) item;
        if (action == ACTION_TOGGLE) {
            faq.expanded = !faq.expanded;
            // Only this position is notified, so just that row goes back through onBindViewHolder
            // with the flipped flag.
            notifyItemChanged(items.indexOf(faq));
        } else if (action == ACTION_OPEN_LINK) {
            // linkTarget is an Object, so its string form is what gets parsed as the URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(faq.linkTarget)));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                android.util.Log.w("FaqAdapter", "No app opens " + faq.linkTarget, e);
            }
        }
    }
}
