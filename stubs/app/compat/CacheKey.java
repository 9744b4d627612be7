// Stand-in for Coil's MemoryCache.Key: a memory-cache key.
package app.compat;

public final class CacheKey {
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // Only the string counts; Coil also compares extras.
        return other instanceof CacheKey && ((CacheKey) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
