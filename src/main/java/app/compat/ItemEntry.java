package app.compat;

/** One item of the home page, by its key. */
public final class ItemEntry {
    public final Object key;

    public ItemEntry(Object key) {
        this.key = key;
    }
}
