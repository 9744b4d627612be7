// Stand-in for Coil's Keyer: the memory-cache key of a data value.
package app.compat;

public interface CacheKeyProvider {
    String cacheKey(Object value, FetchOptions options);
}
