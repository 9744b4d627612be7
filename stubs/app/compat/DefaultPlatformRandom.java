// Stand-in for Kotlin's PlatformThreadLocalRandom: draws from ThreadLocalRandom.
package app.compat;

public final class DefaultPlatformRandom extends PlatformRandom {
    @Override
    public java.util.Random getImpl() {
        return java.util.concurrent.ThreadLocalRandom.current();
    }
}
