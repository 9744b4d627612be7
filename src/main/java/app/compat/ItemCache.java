package app.compat;

import android.util.SparseIntArray;

import java.util.HashMap;

/**
 * Wraps a single HashMap that callers read and write directly.
 */
public final class ItemCache {
    public final HashMap map;

    public ItemCache() {
        SparseIntArray pinItem = new SparseIntArray();
        this.map = new HashMap();
    }
}
