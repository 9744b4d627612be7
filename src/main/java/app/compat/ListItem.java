package app.compat;

/** An entry of a list screen that a BindableViewHolder binds. */
public interface ListItem {
}
