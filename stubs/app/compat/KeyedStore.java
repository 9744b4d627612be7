// Stand-in for androidx.collection's ArrayMap; capacity is its entry count (SimpleArrayMap's size field).
package app.compat;

import java.util.HashMap;

/**
 * Unlike ArrayMap, which iterates keys in ascending hash order, this iterates in HashMap order.
 */
public class KeyedStore<K, V> extends HashMap<K, V> {
    public int capacity;

    public KeyedStore() {
    }

    public KeyedStore(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        capacity = size();
        return old;
    }

    @Override
    public V remove(Object key) {
        V old = super.remove(key);
        capacity = size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        capacity = 0;
    }

    @Override
    public StateCollection<V> values() {
        return new StateCollection<>(super.values());
    }
}
