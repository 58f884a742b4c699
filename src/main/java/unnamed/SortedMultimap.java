/*
 * Multimap backed by a TreeMap, which orders keys naturally or by the given comparator; HeaderMap
 * passes a StringComparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class SortedMultimap<K, V> extends AbstractMultimap<K, V> {
    public SortedMultimap() {
        super(new TreeMap<K, List<V>>());
    }

    public SortedMultimap(Comparator<K> comparator) {
        super(new TreeMap<K, List<V>>(comparator));
    }
}
