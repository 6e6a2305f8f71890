/*
 * Exposes an rf.KeyValueStore as a mutable Map with String keys. The store's own operations
 * (getOrNull, removeEntry, asMap, putAllEntries, putDefault, deleteAll) are passed straight
 * through, while standard Map methods go through KeyValueMap.MapDefaults after a key type check.
 * The class holds no data itself, so every call reads or changes the store.
 */
package app.store;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class StringKeyMap implements KeyValueMap {
    private final rf.KeyValueStore store;

    public StringKeyMap(rf.KeyValueStore keyValueStore) {
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        store = keyValueStore;
    }

    public boolean hasKey(String str) {
        return KeyValueMap.MapDefaults.containsKey(this, str);
    }

    public void removeStored(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        store.removeEntry(key);
    }

    @Override
    public Object getOrNull(Object obj) {
        // A null key passes the cast but is then rejected by getStored's null check; a non-String
        // key throws ClassCastException.
        return getStored((String) obj);
    }

    @Override
    public void removeEntry(Object obj) {
        removeStored((String) obj);
    }

    @Override
    public Map asMap() {
        return store.asMap();
    }

    @Override
    public final Set entrySet() {
        return getEntries();
    }

    public Object putValue(String str, Object obj) {
        return KeyValueMap.MapDefaults.put(this, str, obj);
    }

    public Set getEntries() {
        return KeyValueMap.MapDefaults.entrySet(this);
    }

    public Object getStored(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return store.getOrNull(key);
    }

    @Override
    public void clear() {
        KeyValueMap.MapDefaults.clear(this);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Non-String keys answer false without reaching the store.
        if (!(obj instanceof String)) {
            return false;
        }
        return hasKey((String) obj);
    }

    @Override
    public boolean isEmpty() {
        return KeyValueMap.MapDefaults.isEmpty(this);
    }

    @Override
    public boolean containsValue(Object obj) {
        // Unlike the key-based methods, values of any type are passed on without a type check.
        return KeyValueMap.MapDefaults.containsValue(this, obj);
    }

    @Override
    public final Object get(Object obj) {
        // Non-String keys give null, the same as a missing key, without a store call.
        if (!(obj instanceof String)) {
            return null;
        }
        return getByKey((String) obj);
    }

    @Override
    public final Set keySet() {
        return getKeys();
    }

    public Set getKeys() {
        return KeyValueMap.MapDefaults.keySet(this);
    }

    public int count() {
        return KeyValueMap.MapDefaults.size(this);
    }

    public Object getByKey(String str) {
        return KeyValueMap.MapDefaults.get(this, str);
    }

    @Override
    public void putAll(Map map) {
        KeyValueMap.MapDefaults.putAll(this, map);
    }

    public Collection getValues() {
        return KeyValueMap.MapDefaults.values(this);
    }

    public Object removeAndGet(String str) {
        return KeyValueMap.MapDefaults.remove(this, str);
    }

    @Override
    public final Collection values() {
        return getValues();
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return removeAndGet((String) obj);
    }

    @Override
    public void putAllEntries(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // The whole map goes to the store in one call; entries with non-String keys are not
        // filtered here.
        store.putAllEntries(from);
    }

    @Override
    public void deleteAll() {
        store.deleteAll();
    }

    @Override
    public void putDefault(Object obj, Object obj2) {
        storeValue((String) obj, obj2);
    }

    public void storeValue(String key, Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The value is not null-checked, so null is handed to the store as given.
        store.putDefault(key, obj);
    }

    @Override
    public final int size() {
        return count();
    }

    @Override
    public Object put(Object obj, Object obj2) {
        // Keys must be Strings: any other type fails the cast with ClassCastException rather than
        // being ignored.
        return putValue((String) obj, obj2);
    }
}
