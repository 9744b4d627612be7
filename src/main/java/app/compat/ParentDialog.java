package app.compat;

/** What opens the resize dialog: the home page whose items it resizes. */
public interface ParentDialog {
}
