package app.compat;

import android.view.View;

/** A tap on a row's header: the adapter acts on the row's item (kind 3: expand or collapse a FAQ entry). */
public final class HolderClickListener implements View.OnClickListener {
    public final ItemActionListener adapter;
    public final ListItem item;
    public final BindableViewHolder holder;
    public final int kind;

    public HolderClickListener(ItemActionListener adapter, ListItem item, BindableViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemAction(kind, item, holder, view);
    }
}
