// Stand-in for the measurement SDK's helper that turns a bit set into its 64-bit words.
package app.compat;

import java.util.ArrayList;
import java.util.BitSet;

public final class Lists {
    public static ArrayList<Long> fromBitSet(BitSet bits) {
        ArrayList<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) words.add(word);
        return words;
    }
}
