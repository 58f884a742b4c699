/* Stand-in for an internal of the old WeChat SDK (com.tencent.mm.sdk.b, libammsdk.jar, not
 * served): the small cache com.tencent.mm.sdk.b.d keeps decoded strings in. It holds at most
 * maxSize entries and drops the least recently used one past that; a(key) tells whether a key is
 * held. */
package com.tencent.mm.sdk.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class c<K, V> {
    private final Map<K, V> map;

    public c(final int maxSize) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized boolean a(K key) {
        return map.containsKey(key);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }
}
