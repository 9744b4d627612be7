package app.compat;

// Defaults shared by list rows.
public final class ItemDefaults {
    public static final ItemDefaults Companion = new ItemDefaults();
}
