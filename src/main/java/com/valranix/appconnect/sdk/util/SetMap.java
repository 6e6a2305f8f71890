/*
 * Groups values under keys, keeping each key's values in insertion order with no duplicates. Every
 * method locks the instance, and reads hand back copies, so callers can iterate while other
 * threads write.
 */
package com.valranix.appconnect.sdk.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A map from each key to a set of values.
 */
public class SetMap<K, V> {

    private final Map<K, Set<V>> map = new HashMap<>();

    public synchronized void put(final K key, final V value) {
        Set<V> values = map.get(key);
        if (values == null) {
            // LinkedHashSet keeps the first insertion order and drops repeats, so putting (k, a),
            // (k, b), (k, a) leaves [a, b].
            values = new LinkedHashSet<>();
            map.put(key, values);
        }
        values.add(value);
    }

    public synchronized void put(final K key, final Set<V> values) {
        for (V value : values) {
            put(key, value);
        }
    }

    /**
     * Never null: a key without values gives an empty set.
     */
    public synchronized Set<V> get(final K key) {
        final Set<V> values = map.get(key);
        return values == null ? Collections.<V>emptySet() : new LinkedHashSet<>(values);
    }

    public synchronized Set<K> getKeySet() {
        return new LinkedHashSet<>(map.keySet());
    }

    public synchronized void removeKey(final K key) {
        map.remove(key);
    }

    public synchronized void removeAllValues(final V value) {
        // A key whose set becomes empty stays in the map, so getKeySet still lists it.
        for (Set<V> values : map.values()) {
            values.remove(value);
        }
    }
}
