package app.compat;

/** An adapter that acts on a tap in one of its rows: the action id says which tap; the holder is null where the tap is not on a whole row. */
public interface ItemActionListener {
    void onItemAction(int action, ListItem item, BindableViewHolder holder, android.view.View view);
}
