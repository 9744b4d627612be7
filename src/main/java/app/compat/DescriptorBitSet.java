/*
 * Builds a bitmask with one bit per element of a SerialDescriptor. Elements 0 to 63 live in
 * firstWord, and the remaining elements go into words, 64 per long. Bits for positions past the
 * last element are set to 1 at construction.
 */
package app.compat;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorBitSet {
    public static final long[] EMPTY_ARRAY = new long[0];
    public final SerialDescriptor descriptor;
    public long firstWord;
    public final ElementCallback owner;
    public final long[] words;

    public DescriptorBitSet(final SerialDescriptor descriptor, final ElementReader owner) {
        this.descriptor = descriptor;
        this.owner = owner;
        int elementsCount = descriptor.getElementsCount();
        long word = 0L;
        if (elementsCount <= 64) {
            // Java masks a long shift count to its low six bits, so -1L << 64 would equal -1L and
            // mark every element; exactly 64 elements therefore leave firstWord at zero.
            if (elementsCount != 64) {
                // Pre-mark the bits beyond the last element.
                word = -1L << elementsCount;
            }
            this.firstWord = word;
            this.words = EMPTY_ARRAY;
            return;
        }
        this.firstWord = 0L;
        // Covers elements from index 64 upward. For 100 elements the length is 99 >>> 6 = 1, and
        // 100 & 63 = 36 gives -1L << 36, which marks indices 100 to 127. For 128 elements the mask
        // is 0 and the single word stays zero.
        final long[] words = new long[elementsCount - 1 >>> 6];
        final int lastWordBitMask = elementsCount & 63;
        if (lastWordBitMask != 0) {
            words[words.length - 1] = -1L << lastWordBitMask;
        }
        this.words = words;
    }
}
