package app.compat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that binds one ListItem into its view. */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public BindableViewHolder(View view) {
        super(view);
        this.rootView = view;
    }

    public abstract void bind(ListItem item);
}
