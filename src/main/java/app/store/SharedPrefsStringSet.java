/*
 * Persists a collection of values as one string set under a single SharedPreferences key, turning
 * each value into a string and back with the given pf.Serializer. Reads decode the whole stored
 * set; every write reads the current items, adds or removes values, re-encodes all of them and
 * stores the resulting set with apply(), which updates memory at once and writes to disk in the
 * background. find matches by key rather than by value, parsing each raw string with qf.KeyParser.
 */
package app.store;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStringSet implements rf.ValueSetStore {
    private final SharedPreferences prefs;
    private final pf.Serializer serializer;
    private final String key;

    public SharedPrefsStringSet(SharedPreferences sharedPrefs, pf.Serializer serializer2, String stringKey) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPreferences");
        Intrinsics.checkNotNullParameter(serializer2, "serializer");
        Intrinsics.checkNotNullParameter(stringKey, "stringKey");
        prefs = sharedPrefs;
        serializer = serializer2;
        key = stringKey;
    }

    @Override
    public Object find(Object key1) {
        String found;
        String str;
        // Returns null both when the key has never been written and when no stored string parses
        // to key1; only the first matching string is decoded.
        Set<String> set2 = prefs.getStringSet(key, null);
        if (set2 != null) {
            Iterator<String> it = set2.iterator();
            while (true) {
                if (it.hasNext()) {
                    String it2 = it.next();
                    qf.KeyParser keyParser = qf.KeyParser.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    if (Intrinsics.areEqual(keyParser.parseKey(it2), key1)) {
                        found = it2;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            str = found;
        } else {
            str = null;
        }
        if (str == null) {
            return null;
        }
        return this.serializer.deserialize(str);
    }

    @Override
    public void deleteAll() {
        // clear() empties every entry in this SharedPreferences file, not only this class's key,
        // so other values kept in the same file are removed too.
        SharedPreferences.Editor putStringSet = prefs.edit().clear();
        putStringSet.apply();
    }

    @Override
    public void addAllElements(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Example: if the stored set decodes to [A, B] and elements is [C], combined is [A, B, C];
        // all three are serialized again and written as the new set under key.
        Iterable combined = (Iterable) CollectionsKt.plus(getItems(), (Iterable) elements);
        Collection serialized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(combined, 10));
        for (Object item : combined) {
            serialized.add((String) serializer.serialize(item));
        }
        // toSet drops equal strings, so adding a value whose string is already stored leaves the
        // saved set unchanged.
        Set set = CollectionsKt.toSet(serialized);
        prefs.edit().putStringSet(key, set).apply();
    }

    @Override
    public void addElement(Object element) {
        Iterable combined = (Iterable) CollectionsKt.plus(getItems(), element);
        Collection serialized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(combined, 10));
        for (Object item : combined) {
            serialized.add((String) serializer.serialize(item));
        }
        Set set = CollectionsKt.toSet(serialized);
        prefs.edit().putStringSet(key, set).apply();
    }

    @Override
    public void removeElement(Object element) {
        // minus drops only the first item equal to element; if none is equal, the existing items
        // are rewritten unchanged.
        Iterable remaining = (Iterable) CollectionsKt.minus((Iterable) getItems(), element);
        Collection serialized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
        for (Object item : remaining) {
            serialized.add((String) serializer.serialize(item));
        }
        Set set = CollectionsKt.toSet(serialized);
        prefs.edit().putStringSet(key, set).apply();
    }

    @Override
    public Collection getItems() {
        Collection items = null;
        Set<String> set = prefs.getStringSet(key, null);
        if (set != null) {
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(set, 10));
            for (String it : set) {
                pf.Serializer ser = this.serializer;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                items.add(ser.deserialize(it));
            }
        }
        // A missing key yields the SetsKt.emptySet() fallback rather than null.
        return items == null ? (Collection) SetsKt.emptySet() : items;
    }
}
