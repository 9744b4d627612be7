/*
 * Exercises small collection, random, settings, range, segment and options helpers. Letters, Steps
 * and Segment each fill in only the abstract parts: element lookup and size, a raw 64-bit
 * generator, or a slot count. The tests therefore see only inherited behaviour: iteration,
 * streaming and copying of an indexed list, bounded nextLong, and the slot and pointer counting
 * that removes a segment. The remaining tests build BitmaskArray, UnpairedSurrogateException,
 * CharRange, LayoutState and OptionsMap directly, then check their defaults, messages, equality,
 * hashing and copying.
 */
package app.compat;

import static org.junit.Assert.*;

import java.util.*;
import java.util.stream.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Small library pieces held under other names. */
@RunWith(RobolectricTestRunner.class) // AbstractRandom reads android.os.Build, which only the sandbox can load
public class LibraryCollectionsTest {
    /**
     * A fixed list of "a", "b", "c"; each get cuts one character out, so index 3 would throw from
     * substring.
     */
    static final class Letters extends AbstractIndexedList {
        @Override
        public Object get(int index) {
            return "abc".substring(index, index + 1);
        }

        @Override
        public int size() {
            return 3;
        }
    }

    @Test
    public void indexedSetIteratesStreamsAndCopiesInIndexOrder() {
        Letters set = new Letters();
        List<Object> seen = new ArrayList<>();
        set.forEach(seen::add);
        assertEquals(List.of("a", "b", "c"), seen);
        Iterator it = set.iterator();
        it.next();
        assertEquals("b", it.next());
        // listView is read before copyIntoArray and compared after it, which shows the copy leaves
        // the cached view in place.
        ReadOnlyList view = set.listView;
        Object[] copy = new Object[3];
        // The return value is the count of elements written, here all three.
        assertEquals(3, set.copyIntoArray(copy));
        assertSame(view, set.listView);
        assertArrayEquals(new Object[] {"a", "b", "c"}, copy);
        // A parallel stream still collects in index order, because Collectors.toList keeps
        // encounter order.
        assertEquals(seen, StreamSupport.stream(set.spliterator(), true).collect(Collectors.toList()));
        assertTrue(set.spliterator().hasCharacteristics(Spliterator.DISTINCT | Spliterator.SIZED));
    }

    /**
     * A deterministic linear congruential step from seed 42, so the range checks below see the
     * same 2000 draws (four ranges times 500) on every run.
     */
    static final class Steps extends AbstractRandom {
        long state = 42;

        @Override
        public long nextLong() {
            return state = state * 6364136223846793005L + 1442695040888963407L;
        }

        @Override
        public int nextInt() {
            return (int) (nextLong() >>> 32);
        }

        @Override
        public int nextBits(int bits) {
            // Keeps the top bits of the 64-bit step; for example, bits 24 shifts right by 40, and
            // nextInt is the same with 32.
            return (int) (nextLong() >>> (64 - bits));
        }
    }

    @Test
    public void nextLongStaysInRangeAndRefusesAnEmptyOne() {
        Steps random = new Steps();
        // A power-of-two range below and above 2^32, an uneven range, and one wider than Long.MAX_VALUE.
        long[][] ranges = {{5, 13}, {0, 1L << 40}, {-3, 7}, {Long.MIN_VALUE, Long.MAX_VALUE}};
        for (long[] range : ranges) {
            for (int i = 0; i < 500; i++) {
                long value = random.nextLong(range[0], range[1]);
                // The message joins the low bound and the drawn value, so a failure shows which
                // range broke.
                assertTrue(range[0] + ".." + value, value >= range[0] && value < range[1]);
            }
        }
        // An empty half-open range throws instead of returning a value, and the message quotes
        // both bounds.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> random.nextLong(4, 4));
        assertEquals("Random range is empty: [4, 4).", e.getMessage());
    }

    @Test
    public void peerSettingsKeepTheirPresenceBitAndWindowDefault() {
        BitmaskArray settings = new BitmaskArray();
        // With nothing set, the seventh setting falls back to 65535.
        assertEquals(65535, settings.seventhOrDefault());
        settings.setValue(7, 1 << 20);
        // Setting index 7 sets bit 7 (0x80) in mask, while setting index 12 adds no bit, so mask
        // stays 0x80.
        settings.setValue(12, 5);
        assertEquals(1 << 20, settings.seventhOrDefault());
        assertEquals(0x80, settings.mask);
    }

    @Test
    public void unpairedSurrogateNamesItsIndex() {
        assertEquals("Unpaired surrogate at index 3 of 5", new UnpairedSurrogateException(3, 5).getMessage());
    }

    @Test
    public void charRangesContainCompareAndHash() {
        CharRange az = new CharRange('a', 'c');
        assertTrue(az.contains('b'));
        assertFalse(az.contains('d'));
        assertEquals("a..c", az.toString());
        // 3106 equals 31 * 97 + 99, the char codes of 'a' and 'c'.
        assertEquals(3106, az.hashCode());
        // A start past the end makes the range empty. Empty ranges are equal whatever their
        // bounds, and they hash to -1.
        CharRange empty = new CharRange('z', 'a');
        assertTrue(empty.isEmpty());
        assertEquals(empty, new CharRange('b', 'a'));
        assertEquals(-1, empty.hashCode());
        assertNotEquals(az, new CharRange('a', 'd'));
    }

    /**
     * Two slots per segment and a cleanNode that does nothing, so only the inherited counters are
     * exercised.
     */
    static final class Segment extends PointerSegment {
        Segment(long id, Segment prev, int pointers) {
            super(id, prev, pointers);
        }

        @Override
        public int getSize() {
            return 2;
        }

        @Override
        public void cleanNode(int index, NodeContext context) {
        }
    }

    @Test
    public void segmentIsRemovedOnceCleanedAndUnpointed() {
        // The head starts with one pointer and is linked to segment 1 as its next.
        Segment head = new Segment(0, null, 1);
        assertTrue(head.trySetNext(new Segment(1, head, 0)));
        // The increment raises the pointer count to two.
        assertTrue(head.tryIncrementPointers());
        head.onSlotCleaned();
        // Cleaning both slots does not remove the segment while pointers remain.
        head.onSlotCleaned();
        assertFalse(head.isRemoved());
        // The first decrement leaves one pointer and returns false. The second reaches zero with
        // every slot clean, so it returns true and the segment is removed.
        assertFalse(head.tryDecrementPointers());
        assertTrue(head.tryDecrementPointers());
        assertTrue(head.isRemoved());
        // A removed segment refuses new pointers.
        assertFalse(head.tryIncrementPointers());
    }

    @Test
    public void layoutStateStartsRecyclingAtLineZero() {
        // A new state recycles by default. Its toString lists the available space plus the
        // position, direction and line fields, all zero except the 30 set here.
        LayoutState state = new LayoutState();
        state.available = 30;
        assertTrue(state.recycle);
        assertEquals("LayoutState{mAvailable=30, mCurrentPosition=0, mItemDirection=0, mLayoutDirection=0,"
                + " mStartLine=0, mEndLine=0}", state.toString());
    }

    @Test
    public void extrasAreCopiedThenExtended() {
        // Two anonymous subclasses give two distinct keys.
        OptionKey key = new OptionKey() {};
        OptionKey other = new OptionKey() {};
        OptionsMap base = new OptionsMap();
        assertNull(base.get(key));
        base.put(key, "v");
        // The copy starts with base's entries, and entries added to it do not reach base.
        OptionsMap copy = new OptionsMap(base);
        copy.put(other, 1);
        assertEquals("v", copy.get(key));
        assertEquals(1, copy.get(other));
        assertNull(base.get(other));
    }
}
