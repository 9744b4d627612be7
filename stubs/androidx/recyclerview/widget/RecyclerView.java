// Stand-in for androidx.recyclerview's RecyclerView: binds every adapter item into a child view and lays the children out in rows of the layout manager's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private boolean dataChanged;
    private int pendingPosition = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        dataChanged = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The row of the position goes to the top. */
    public void scrollToPosition(int position) {
        // Unlike LinearLayoutManager, which scrolls only as far as needed to show the item, the
        // next layout puts the item's row at the top, clamped to the content's end.
        pendingPosition = position;
        requestLayout();
    }

    /** This stand-in never flings, so there is nothing to stop. */
    public void stopScroll() {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** The holder bound at the position, or null before layout. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item is bound up front, so any valid position has a holder, even one a real
        // RecyclerView would leave off-screen and report as null.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    void dataSetChanged() {
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    void itemChanged(int position) {
        // The holder is rebound at once, with no change animation; while a full rebind is pending,
        // the call does nothing.
        if (!dataChanged && position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
            requestLayout();
        }
    }

    /**
     * One view per item is created and kept, with no recycling.
     */
    private void bindAll() {
        removeAllViewsInLayout();
        holders.clear();
        dataChanged = false;
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            LayoutParams params = holder.itemView.getLayoutParams();
            addViewInLayout(holder.itemView, -1, params != null ? params : generateDefaultLayoutParams(), true);
            holders.add(holder);
        }
    }

    private int spanCount() {
        return layoutManager != null ? Math.max(1, layoutManager.getSpanCount()) : 1;
    }

    private int spanSize(int position) {
        return layoutManager != null ? Math.min(spanCount(), layoutManager.getSpanSize(position)) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dataChanged) bindAll();
        int width = MeasureSpec.getSize(widthSpec);
        int spans = spanCount();
        // Integer division drops the remainder: 100 px over 3 spans gives 33 px columns with 1 px
        // unused, where GridLayoutManager spreads it over the columns.
        int column = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int content = getPaddingTop() + getPaddingBottom();
        int used = spans;
        int rowHeight = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            int size = spanSize(i);
            if (used + size > spans) {
                content += rowHeight;
                rowHeight = 0;
                used = 0;
            }
            used += size;
            LayoutParams lp = child.getLayoutParams();
            int childWidth = MeasureSpec.makeMeasureSpec(column * size, MeasureSpec.EXACTLY);
            int childHeight = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        content += rowHeight;
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(content, MeasureSpec.getSize(heightSpec)) : content;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spanCount();
        int column = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop();
        int used = spans;
        int rowHeight = 0;
        int scrollTarget = -1;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            int size = spanSize(i);
            if (used + size > spans) {
                top += rowHeight;
                rowHeight = 0;
                used = 0;
            }
            if (i == pendingPosition) scrollTarget = top - getPaddingTop();
            int left = getPaddingLeft() + used * column;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            used += size;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        if (pendingPosition >= 0) {
            int max = Math.max(0, top + rowHeight + getPaddingBottom() - (b - t));
            int y = Math.max(0, Math.min(max, Math.max(0, scrollTarget)));
            pendingPosition = -1;
            if (y != getScrollY()) {
                int dy = y - getScrollY();
                // This scrolls the whole view with View.scrollTo, which a real RecyclerView
                // overrides to only log a warning.
                scrollTo(0, y);
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, dy);
            }
        }
        if (layoutManager != null) layoutManager.onLayoutCompleted();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.dataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) recyclerView.itemChanged(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void scrollToPosition(int position) {
            if (recyclerView != null) recyclerView.scrollToPosition(position);
        }

        /** Columns of the grid; one for a plain list. */
        public int getSpanCount() {
            return 1;
        }

        /** Columns the item at the position takes. */
        public int getSpanSize(int position) {
            return 1;
        }

        public void onLayoutCompleted() {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
