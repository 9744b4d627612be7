// Stand-in for Kotlin's FallbackThreadLocalRandom: one java.util.Random per thread.
package app.compat;

public final class LegacyPlatformRandom extends PlatformRandom {
    private final ThreadLocal<java.util.Random> implStorage = ThreadLocal.withInitial(java.util.Random::new);

    @Override
    public java.util.Random getImpl() {
        return implStorage.get();
    }
}
