package app.compat;

import android.view.View;

/** A card's thumbnail request (kind 0): the no-connection icon shows when it fails and hides when it loads. */
public final class HolderRequestListener implements LoadListener {
    public final WallpaperViewHolder holder;
    public final int kind;

    public HolderRequestListener(WallpaperViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(LoadResult result) {
        holder.bodyView.setVisibility(View.GONE);
    }

    @Override
    public void run() {
        holder.bodyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
    }
}
