/*
 * Gives index-based collections their iteration, spliterator and array-copy behavior by reading
 * elements through the abstract get(int) up to size(). Iteration and array copying share one
 * IndexedListView, built on first use and cached in the inherited listView field, while forEach
 * and spliterator read indices directly.
 */
package app.compat;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;

public abstract class AbstractIndexedList extends ListBackedCollection {
    @Override
    public final void forEach(Consumer consumer) {
        // getClass() throws NullPointerException on a null consumer before any element is read,
        // even when the list is empty.
        consumer.getClass();
        int size = size();
        for (int i = 0; i < size; i++) {
            ApiCompat.acceptConsumer(consumer, get(i));
        }
    }

    public abstract Object get(int index);

    @Override
    public final Iterator iterator() {
        ReadOnlyList listView = this.listView;
        if (listView == null) {
            listView = new IndexedListView(this);
            this.listView = listView;
        }
        return listView.createIterator();
    }

    @Override
    public final Spliterator spliterator() {
        int size = size();
        IndexedGetter indexer = new IndexedGetter(this, 1);
        return new MappedSpliterator(ApiCompat.intStreamSpliterator(ApiCompat.intRange(size)), indexer, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.DISTINCT, null);
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        ReadOnlyList listView = this.listView;
        if (listView == null) {
            listView = new IndexedListView(this);
            this.listView = listView;
        }
        return listView.copyToArray(array);
    }
}
