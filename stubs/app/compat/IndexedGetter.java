// Stand-in for a merged method-reference lambda; kind 1, the only one used, is AbstractIndexedList::get.
package app.compat;

import java.util.function.IntFunction;

public final class IndexedGetter implements IntFunction {
    final Object owner;
    final int kind;

    public IndexedGetter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(int index) {
        return ((AbstractIndexedList) owner).get(index);
    }
}
