package app.compat;

/** Makes the resize dialog's extra bar, if it has one. */
public interface AdapterProvider {
    UndoBarController createAdapter();
}
