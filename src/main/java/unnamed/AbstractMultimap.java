/*
 * Groups values under keys, with each key owning one list of values that put creates when the
 * first value arrives and appends to after that. putAll is put run for each value in turn.
 * getValues and entries hand out the stored lists themselves rather than copies, so anything a
 * caller changes through them shows up in the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Multimap kept in the map its subclass hands over; that map's kind fixes the key order.
 */
public abstract class AbstractMultimap<K, V> implements Multimap<K, V> {
    /**
     * Set once by the subclass and never replaced; every method reads or writes it directly.
     */
    private final Map<K, List<V>> map;

    protected AbstractMultimap(Map<K, List<V>> map) {
        this.map = map;
    }

    /**
     * The live list of the key's values, or null when the key has none.
     */
    @Override
    public List<V> getValues(K key) {
        return map.get(key);
    }

    /**
     * The value at index among the key's values, or null when there is none there.
     */
    public V getValue(K key, int index) {
        List<V> values = map.get(key);
        // Checking the bounds here turns an index outside 0..size-1 into null instead of an
        // IndexOutOfBoundsException; for a key with 2 values, index 2 or -1 gives null.
        if (values == null || index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    @Override
    public Set<K> keySet() {
        // This is the map's own key view, so removing a key through it also drops that key's list
        // of values.
        return map.keySet();
    }

    /**
     * Appends each list's values to the values the key already has.
     */
    @Override
    public void putAll(Map<K, List<V>> values) {
        for (Map.Entry<K, List<V>> entry : values.entrySet()) {
            for (V value : entry.getValue()) {
                // Goes through put so that a key with no list yet gets one; a null list in the
                // argument throws NullPointerException at the loop above.
                put(entry.getKey(), value);
            }
        }
    }

    /**
     * Adds the value after the key's earlier values; it does not replace them.
     */
    @Override
    public void put(K key, V value) {
        List<V> values = map.get(key);
        if (values == null) {
            // Made only when needed, so a key enters the map only when its first value is stored.
            values = new ArrayList<V>();
            map.put(key, values);
        }
        values.add(value);
    }

    /**
     * Each key with the list of its values, in the map's key order.
     */
    public Iterable<Map.Entry<K, List<V>>> entries() {
        return map.entrySet();
    }
}
