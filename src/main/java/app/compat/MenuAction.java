package app.compat;

// Toolbar menu actions; the ordinal is the item id.
public enum MenuAction {
    MORE
}
