package app.compat;

public abstract class AbstractRandom {
    public static final RandomCompanion Companion;
    public static final PlatformRandom defaultInstance;

    public abstract int nextInt();

    static {
        Companion = new RandomCompanion(0);
        // A missing version counts as a current platform
        Integer apiLevel = PlatformVersion.apiLevel;
        defaultInstance = (apiLevel == null || apiLevel.intValue() >= 34 ? 1 : 0) != 0 ? new DefaultPlatformRandom() : new LegacyPlatformRandom();
    }

    public abstract long nextLong();

    public abstract int nextBits(int i);

    /**
     * Returns a value in [j, j2); an empty or inverted range throws IllegalArgumentException.
     */
    public long nextLong(long j, long j2) {
        if (!(j2 > j)) {
            Long valueOf = j;
            Long valueOf2 = j2;
            String concat = "Random range is empty: [" + valueOf + ", " + valueOf2 + ").";
            throw new IllegalArgumentException(concat.toString());
        }
        // Overflows to zero or below when the range spans more than Long.MAX_VALUE, e.g.
        // [Long.MIN_VALUE, 1).
        long j3 = j2 - j;
        if (j3 > 0) {
            long result;
            long j4;
            // Power-of-two range: take the needed bits directly
            if (((-j3) & j3) == j3) {
                // Exactly one half is nonzero. A range of 8 gives i = 8, and nextBits(3) yields 0
                // to 7.
                int i = (int) j3;
                int i2 = (int) (j3 >>> 32);
                if (i != 0) {
                    result = (long) nextBits(31 - Integer.numberOfLeadingZeros(i));
                } else if (i2 != 1) {
                    result = (long) nextBits(31 - Integer.numberOfLeadingZeros(i2));
                    j4 = 4294967295L;
                    result = (result << 32) + (((long) nextInt()) & j4);
                    return j + result;
                } else {
                    result = (long) nextInt();
                }
                j4 = 4294967295L;
                result &= j4;
                return j + result;
            }
            // Rejection sampling to avoid modulo bias
            do {
                // The shift keeps result nonnegative; an overflowed sum below means result fell in
                // the last incomplete block of j3 values.
                result = nextLong() >>> 1;
                j4 = result % j3;
            } while (((result - j4) + (j3 - 1)) < 0);
            return j + j4;
        }
        // Range wider than Long.MAX_VALUE: draw until the value falls inside
        long candidate;
        do {
            candidate = nextLong();
        } while (j > candidate || candidate >= j2);
        return candidate;
    }
}
