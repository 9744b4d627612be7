// Stand-in for Kotlin's AbstractPlatformRandom: an AbstractRandom that draws from a java.util.Random.
package app.compat;

public abstract class PlatformRandom extends AbstractRandom {
    public abstract java.util.Random getImpl();

    @Override
    public int nextBits(int bitCount) {
        return (getImpl().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }
}
