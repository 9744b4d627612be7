// Stand-in for androidx.collection's ArrayMap values view.
package app.compat;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class StateCollection<V> extends AbstractCollection<V> {
    private final Collection<V> values;

    StateCollection(Collection<V> values) {
        this.values = values;
    }

    @Override
    public Iterator<V> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
