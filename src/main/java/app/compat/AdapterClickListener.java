package app.compat;

import android.view.View;

/** A tap inside a row that the adapter handles (kind 5: open a FAQ entry's link). */
public final class AdapterClickListener implements View.OnClickListener {
    public final FaqAdapter adapter;
    public final int kind;
    public final FaqItem item;

    public AdapterClickListener(FaqAdapter adapter, int kind, FaqItem item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemAction(kind, item, null, view);
    }
}
