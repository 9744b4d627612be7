package app.compat;

import androidx.recyclerview.widget.RecyclerView;

// Kind 2: the strip's placeholder moves with the strip as it scrolls.
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final TabBarHolder holder;

    public ScrollListener(int kind, TabBarHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        holder.placeholder.setTranslationX(holder.placeholder.getTranslationX() - dx);
    }
}
