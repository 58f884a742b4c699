/*
 * Minimal contract for a map from one key to a list of values; Request stores form parameters
 * through it.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface Multimap<K, V> {
    List<V> getValues(K key);

    Set<K> keySet();

    void putAll(Map<K, List<V>> values);

    void put(K key, V value);
}
