// Stand-in for Guava's ImmutableCollection as an indexed set sees it: a read-only collection with a cached list view.
package app.compat;

import java.util.AbstractCollection;

public abstract class ListBackedCollection extends AbstractCollection {
    public ReadOnlyList listView;

    // Copies the elements into array from index 0 and returns how many were copied.
    public abstract int copyIntoArray(Object[] array);
}
