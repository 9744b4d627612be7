/*
 * Backs the wallpaper grid's RecyclerView with one flat list built from message, wallpaper and
 * action items, in that order. Wallpaper items get a card holder. Every other item gets a
 * full-width row holder, which shows either the server-unreachable message with a retry button or
 * the about text with a website button. A card tap goes through onItemAction, which starts the
 * preview only while the activity allows selection. Card colours are resolved from the theme once
 * and then cached on the adapter.
 */
package app.compat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.ActionItem;
import common.MessageItem;
import common.ThemeColors;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperLayoutManager;

import java.util.ArrayList;
import java.util.List;

/** The wallpaper grid: message rows (the error item), wallpaper cards, then action rows. Also named WallpaperGridAdapter. */
public final class WallpaperAdapter extends RecyclerView.Adapter<BindableViewHolder> implements ItemActionListener {
    /**
     * These are the view types getItemViewType returns; only TYPE_WALLPAPER gets a card, and the
     * other two share the row layout.
     */
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_WALLPAPER = 1;
    public static final int TYPE_ACTION = 2;
    /** A tap on a card: the preview opens (LauncherUiLambda kind 14). */
    public static final int ACTION_OPEN = 14;

    public final WallpaperCollectionActivity activity;
    public WallpaperLayoutManager wallpaperLayoutManager;
    /**
     * setItems keeps this list in message, wallpaper, action order, and adapter positions index
     * straight into it.
     */
    public final List<ListItem> items = new ArrayList<>();
    private CardColors colors;

    public WallpaperAdapter(WallpaperCollectionActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<? extends ListItem> messages, List<? extends ListItem> wallpapers, List<? extends ListItem> actions) {
        // Replaces the whole list and redraws every row; the elements are copied in, so later
        // changes to the argument lists show only after the next call.
        items.clear();
        items.addAll(messages);
        items.addAll(wallpapers);
        items.addAll(actions);
        notifyDataSetChanged();
    }

    /** The card colours of the activity's theme, resolved once. */
    public static CardColors resolveColors(WallpaperAdapter adapter, Context context) {
        // The first call's context decides the colours; later calls return the cached object even
        // when given a different context.
        if (adapter.colors == null) {
            int onBackground = ThemeColors.resolveColor(context, R.attr.onBackgroundColor);
            // The third colour keeps onBackground's RGB and sets its alpha to 0x33, which is 51 of
            // 255 or about 20%; for example 0xFF112233 becomes 0x33112233.
            adapter.colors = new CardColors(Color.WHITE, Color.BLACK,
                    (onBackground & 0x00FFFFFF) | 0x33000000,
                    ThemeColors.resolveColor(context, R.attr.cardColor), onBackground);
        }
        return adapter.colors;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // Anything that is neither a Wallpaper nor a MessageItem counts as an action row, which
        // RowHolder binds as an ActionItem.
        return item instanceof Wallpaper ? TYPE_WALLPAPER : item instanceof MessageItem ? TYPE_MESSAGE : TYPE_ACTION;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType != TYPE_WALLPAPER) {
            return new RowHolder(inflater.inflate(R.layout.wallpaper_message_item, parent, false));
        }
        WallpaperViewHolder holder = new WallpaperViewHolder(this, inflater.inflate(R.layout.wallpaper_card, parent, false));
        // The item is looked up by the holder's position at tap time, not when the holder is
        // created, so a reused holder opens the item of the row it now shows.
        holder.rootView.setOnClickListener(view ->
                onItemAction(ACTION_OPEN, items.get(holder.getBindingAdapterPosition()), holder, view));
        return holder;
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemAction(int action, ListItem item, BindableViewHolder holder, View view) {
        // Taps are ignored while a preview opens or is open.
        if (action == ACTION_OPEN && activity.selectionEnabled) {
            new LauncherUiLambda(this, 14, holder).invoke(view, item);
        }
    }

    /** A full-width row: the error message with its retry button, or an action. */
    static final class RowHolder extends BindableViewHolder {
        final TextView text;
        final Button button;

        RowHolder(View view) {
            super(view);
            text = view.findViewById(R.id.message_text);
            button = view.findViewById(R.id.message_button);
        }

        @Override
        public void bind(ListItem item) {
            if (item instanceof MessageItem) {
                MessageItem message = (MessageItem) item;
                text.setText(R.string.wallpapers_server_unreachable);
                button.setText(R.string.wallpapers_retry);
                // Retry runs the message's ErrorItemActions, which launches StartupTask again in
                // the activity's lifecycle scope.
                button.setOnClickListener(view -> message.getActions().invoke());
            } else {
                ActionItem action = (ActionItem) item;
                text.setText(R.string.wallpapers_about);
                button.setText(R.string.wallpapers_open_website);
                // The action receives null as its argument, which ActivityActions.invoke does not
                // use.
                button.setOnClickListener(view -> action.getAction().invoke(null));
            }
        }
    }
}
