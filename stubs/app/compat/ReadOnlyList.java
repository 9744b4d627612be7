// Stand-in for Guava's ImmutableList: a list that is only read.
package app.compat;

import java.util.AbstractList;
import java.util.Iterator;

public abstract class ReadOnlyList extends AbstractList {
    public Iterator createIterator() {
        return super.iterator();
    }

    public int copyToArray(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }
}
