/*
 * Layers a local LinkedHashMap over an optional source map. Reads look locally first, then in the
 * source, then ask the factory, and copy what they find into the local map. Writes go only to the
 * local map, while clear and remove also reach the source. size, keySet, entrySet and values are
 * rebuilt on each call by merging both maps, and local entries take precedence. Subclasses observe
 * changes through the on-hooks, and the map's delegate getter returns the map itself.
 */
package app.lazymap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.markers.KMutableMap;

import kotlin.reflect.KProperty;

// Map that keeps local entries on top of an optional source map and fills missing keys from a default-value factory.
public abstract class LazyMap implements Map, KMutableMap, ReadWriteProperty {
    /**
     * Called with the key on a miss; a null result is kept as a null local entry.
     */
    private final Function1 createDefaultValue;
    private final Map localMap;
    /**
     * May be null, in which case only local entries exist; when present it is mutated by clear and
     * remove.
     */
    private final Map source;

    public LazyMap(Map map, Function1 createDefaultValue) {
        Intrinsics.checkNotNullParameter(createDefaultValue, "createDefaultValue");
        this.source = map;
        this.createDefaultValue = createDefaultValue;
        this.localMap = new LinkedHashMap();
    }

    @Override
    public void setValue(Object obj, KProperty property, Object obj2) {
        // Casts the assigned value to Map, so a non-map value fails with ClassCastException; its
        // entries are merged in, not swapped for the old ones.
        putAllFromDelegate(obj, property, (Map) obj2);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    protected abstract void onCleared();

    @Override
    public void clear() {
        // The caller-supplied source map loses its entries too; onCleared runs only after both
        // maps are empty.
        this.localMap.clear();
        Map map = this.source;
        if (map != null) {
            map.clear();
        }
        onCleared();
    }

    @Override
    public boolean containsKey(Object obj) {
        // After get on an unknown key, that key is stored locally even when its value is null, so
        // containsKey then reports true.
        if (!this.localMap.containsKey(obj)) {
            Map map = this.source;
            if (!(map != null ? map.containsKey(obj) : false)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean containsValue(Object obj) {
        if (!this.localMap.containsValue(obj)) {
            Map map = this.source;
            if (!(map != null ? map.containsValue(obj) : false)) {
                return false;
            }
        }
        return true;
    }

    protected abstract void onPut(Object obj, Object obj2);

    protected abstract void onPutAll(Map map);

    @Override
    public final Set entrySet() {
        return buildEntrySet();
    }

    protected abstract void onRemove(Object obj);

    public Set buildEntrySet() {
        Map map = this.source;
        Set set = null;
        if (map != null) {
            Set entries = map.entrySet();
            if (entries != null) {
                // Entries compare by key and value, so a key held in both maps with different
                // values appears twice; the result is a new set, so edits to it reach neither map.
                set = SetsKt.plus(entries, (Iterable) CollectionsKt.toMutableSet((Iterable) this.localMap.entrySet()));
            }
        }
        return TypeIntrinsics.asMutableSet(set == null ? CollectionsKt.toMutableSet((Iterable) this.localMap.entrySet()) : set);
    }

    @Override
    public Object get(Object obj) {
        Object obj2 = this.localMap.get(obj);
        // Testing the key rather than the value keeps a locally stored null from falling through
        // to the source and the factory.
        if (!this.localMap.containsKey(obj)) {
            Map map = this.source;
            if (map == null) {
                obj2 = null;
            } else {
                obj2 = map.get(obj);
            }
            // Nothing stored yet: ask the factory and only keep non-null defaults through put().
            if (obj2 == null) {
                Object objInvoke = this.createDefaultValue.invoke(obj);
                if (objInvoke != null) {
                    put(obj, objInvoke);
                } else {
                    this.localMap.put(obj, obj2);
                }
                return objInvoke;
            }
            // A non-null source value is copied in directly, bypassing put and so onPut; with
            // source {a=1}, get(a) returns 1 and the local map becomes {a=1}.
            this.localMap.put(obj, obj2);
        }
        return obj2;
    }

    public Set buildKeySet() {
        Map map = this.source;
        Set set = null;
        if (map != null) {
            Set keys = map.keySet();
            if (keys != null) {
                set = SetsKt.plus(keys, (Iterable) this.localMap.keySet());
            }
        }
        // Without a source this is the live key view of the local map, so removals through it skip
        // onRemove; with a source it is a detached union.
        return TypeIntrinsics.asMutableSet(set == null ? this.localMap.keySet() : set);
    }

    public int computeSize() {
        int size = this.localMap.size();
        Map map = this.source;
        // Local entries plus source keys not held locally, so a key held in both maps counts once.
        if (map != null) {
            for (Object key : map.keySet()) {
                if (!this.localMap.containsKey(key)) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public boolean isEmpty() {
        if (this.localMap.isEmpty()) {
            Map map = this.source;
            if (map != null ? map.isEmpty() : true) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Map getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Reading the delegated property yields this live map, not a copy.
        return this;
    }

    public Collection buildValues() {
        Map map = this.source;
        List list = null;
        if (map != null) {
            Collection collectionValues = map.values();
            if (collectionValues != null) {
                List sourceValues = new ArrayList();
                for (Object entry : map.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    if (!this.localMap.containsKey(e.getKey())) {
                        sourceValues.add(e.getValue());
                    }
                }
                // Source values come first, minus keys shadowed locally, then local values; a list
                // keeps duplicate values. Local {b=2} and source {a=1, b=9} give [1, 2].
                list = CollectionsKt.plus(sourceValues, (Iterable) CollectionsKt.toList((Iterable) this.localMap.values()));
            }
        }
        return TypeIntrinsics.asMutableCollection(list == null ? CollectionsKt.toList((Iterable) this.localMap.values()) : list);
    }

    @Override
    public final Set keySet() {
        return buildKeySet();
    }

    public void putAllFromDelegate(Object thisRef, KProperty property, Map value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        putAll(value);
    }

    @Override
    public Object put(Object obj, Object obj2) {
        // Only the local map is written, so for a key held only in the source this returns null,
        // not the source value; the new local value then shadows it.
        Object obj3 = this.localMap.put(obj, obj2);
        onPut(obj, obj2);
        return obj3;
    }

    @Override
    public void putAll(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // The hook gets the whole map once, not one onPut per entry.
        this.localMap.putAll(from);
        onPutAll(from);
    }

    @Override
    public Object remove(Object obj) {
        Object objRemove = this.localMap.remove(obj);
        // The key is removed from source as well; the source value is returned when the local value
        // is null, which also covers a key stored with null.
        Map map = this.source;
        Object sourceRemove = map == null ? null : map.remove(obj);
        if (objRemove == null) {
            objRemove = sourceRemove;
        }
        // onRemove runs even when neither map held the key.
        onRemove(obj);
        return objRemove;
    }

    @Override
    public final Collection values() {
        return buildValues();
    }
}
