// Stand-in for Guava's CollectSpliterators.indexed: an int spliterator of indices mapped to elements.
package app.compat;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class MappedSpliterator implements Spliterator {
    final Spliterator.OfInt indices;
    final IntFunction function;
    final int characteristics;
    final Comparator comparator;

    /**
     * Guava's indexed rejects a non-null comparator unless SORTED is among the extra
     * characteristics; this constructor does not check.
     */
    public MappedSpliterator(Spliterator.OfInt indices, IntFunction function, int characteristics, Comparator comparator) {
        this.indices = indices;
        this.function = function;
        this.characteristics = characteristics;
        this.comparator = comparator;
    }

    @Override
    public boolean tryAdvance(Consumer action) {
        return indices.tryAdvance((IntConsumer) i -> action.accept(function.apply(i)));
    }

    @Override
    public void forEachRemaining(Consumer action) {
        indices.forEachRemaining((IntConsumer) i -> action.accept(function.apply(i)));
    }

    @Override
    public Spliterator trySplit() {
        Spliterator.OfInt split = indices.trySplit();
        return split == null ? null : new MappedSpliterator(split, function, characteristics, comparator);
    }

    @Override
    public long estimateSize() {
        return indices.estimateSize();
    }

    @Override
    public int characteristics() {
        return Spliterator.SIZED | Spliterator.SUBSIZED | characteristics;
    }

    @Override
    public Comparator getComparator() {
        if (hasCharacteristics(Spliterator.SORTED)) {
            return comparator;
        }
        throw new IllegalStateException();
    }
}
