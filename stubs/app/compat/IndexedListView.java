// Stand-in for Guava's ImmutableSet.Indexed list view: element i is the set's get(i).
package app.compat;

public final class IndexedListView extends ReadOnlyList {
    final AbstractIndexedList owner;

    public IndexedListView(AbstractIndexedList owner) {
        this.owner = owner;
    }

    @Override
    public Object get(int index) {
        return owner.get(index);
    }

    @Override
    public int size() {
        return owner.size();
    }
}
