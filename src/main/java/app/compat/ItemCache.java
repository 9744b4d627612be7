/*
 * Holds a single raw HashMap, created empty, with no methods to access it.
 */
package app.compat;

import java.util.HashMap;

public final class ItemCache {
    public final HashMap map;

    public ItemCache() {
        this.map = new HashMap();
    }
}
