/*
 * Multimap backed by a LinkedHashMap, so keys iterate in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public class OrderedMultimap<K, V> extends AbstractMultimap<K, V> {
    public OrderedMultimap() {
        super(new LinkedHashMap<K, List<V>>());
    }
}
