package app.compat;

public abstract class AbstractRandom {
    public static final RandomCompanion Companion;
    public static final PlatformRandom defaultInstance;

    public abstract int nextInt();

    static {
        Companion = new RandomCompanion(0);
        // A missing version counts as a current platform
        Integer apiLevel = PlatformVersion.apiLevel;
        defaultInstance = apiLevel == null || apiLevel.intValue() >= 34 ? new DefaultPlatformRandom() : new LegacyPlatformRandom();
    }

    public abstract long nextLong();

    public abstract int nextBits(int bitCount);

    /**
     * Returns a value in [from, until); an empty or inverted range throws IllegalArgumentException.
     */
    public long nextLong(long from, long until) {
        if (!(until > from)) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        // Overflows to zero or below when the range spans more than Long.MAX_VALUE, e.g.
        // [Long.MIN_VALUE, 1).
        long range = until - from;
        if (range > 0) {
            long result;
            long remainder;
            // Power-of-two range: take the needed bits directly
            if (((-range) & range) == range) {
                // Exactly one half is nonzero. A range of 8 gives lowBits = 8, and nextBits(3)
                // yields 0 to 7.
                int lowBits = (int) range;
                int highBits = (int) (range >>> 32);
                if (lowBits != 0) {
                    result = nextBits(31 - Integer.numberOfLeadingZeros(lowBits));
                } else if (highBits != 1) {
                    result = nextBits(31 - Integer.numberOfLeadingZeros(highBits));
                    result = (result << 32) + (((long) nextInt()) & 4294967295L);
                    return from + result;
                } else {
                    result = nextInt();
                }
                result &= 4294967295L;
                return from + result;
            }
            // Rejection sampling to avoid modulo bias
            do {
                // The shift keeps result nonnegative; an overflowed sum below means result fell in
                // the last incomplete block of range values.
                result = nextLong() >>> 1;
                remainder = result % range;
            } while (((result - remainder) + (range - 1)) < 0);
            return from + remainder;
        }
        // Range wider than Long.MAX_VALUE: draw until the value falls inside
        long candidate;
        do {
            candidate = nextLong();
        } while (from > candidate || candidate >= until);
        return candidate;
    }
}
