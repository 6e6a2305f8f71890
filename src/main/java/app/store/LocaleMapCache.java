/*
 * Caches one inner Map per Locale in a lazily built, insertion-ordered LinkedHashMap, creating
 * each inner map on demand from a factory that receives the locale. getOrCreateLocale is the main
 * read path: it fills a missing slot from the factory and records the locale in the shared locales
 * set, which is also what size() reports. The put-if-absent path and putAllEntries fill missing
 * slots from the same factory, while removeLocale touches only the cache map and leaves the
 * locales set as it is. Most standard Map calls are routed through KeyValueMap.MapDefaults after a
 * type check on the key or value.
 */
package app.store;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.reflect.KProperty;

public final class LocaleMapCache implements KeyValueMap {
    /**
     * Shared with the caller: getOrCreateLocale adds each locale it creates a map for, and size()
     * counts this set rather than the cache entries.
     */
    private final Set locales;
    /**
     * Called with the Locale as its single argument; its result is cast to Map and stored as that
     * locale's inner map.
     */
    private final Function1 mapFactory;
    private final Lazy lazyMap;

    public LocaleMapCache(Set locales2, Function1 persistentMapFactory) {
        Intrinsics.checkNotNullParameter(locales2, "locales");
        Intrinsics.checkNotNullParameter(persistentMapFactory, "persistentMapFactory");
        locales = locales2;
        mapFactory = persistentMapFactory;
        // The backing LinkedHashMap is not built until getMap() first runs; after that the same
        // instance is reused.
        lazyMap = LazyKt.lazy(LinkedMapCreator.INSTANCE);
    }

    private final Map getMap() {
        return (Map) lazyMap.getValue();
    }

    public Set getEntries() {
        return KeyValueMap.MapDefaults.entrySet(this);
    }

    public void removeLocale(Locale key) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().remove(key);
    }

    @Override
    public Object getOrNull(Object obj) {
        return getOrCreateLocale((Locale) obj);
    }

    public Map putLocale(Locale locale, Map map) {
        return (Map) KeyValueMap.MapDefaults.put(this, locale, map);
    }

    @Override
    public void removeEntry(Object obj) {
        removeLocale((Locale) obj);
    }

    @Override
    public Map asMap() {
        return getMap();
    }

    public Set getKeys() {
        return KeyValueMap.MapDefaults.keySet(this);
    }

    @Override
    public final Set entrySet() {
        return getEntries();
    }

    public Map getOrCreateLocale(Locale key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key mapped to null counts as missing, so a factory that returns null is called again
        // on the next lookup. Example: the first call for Locale.FRENCH runs the factory and
        // stores its map; a second call finds that map and returns it without touching the
        // factory.
        if (getMap().get(key) == null) {
            locales.add(key);
            Map map = (Map) mapFactory.invoke(key);
            getMap().put(key, map);
        }
        return (Map) getMap().get(key);
    }

    @Override
    public void clear() {
        KeyValueMap.MapDefaults.clear(this);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Non-Locale keys answer false without touching the cache.
        if (!(obj instanceof Locale)) {
            return false;
        }
        return containsLocale((Locale) obj);
    }

    @Override
    public boolean isEmpty() {
        return KeyValueMap.MapDefaults.isEmpty(this);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Anything that is not a mutable Map by Kotlin's type check answers false before the cache
        // is searched.
        if (!TypeIntrinsics.isMutableMap(obj)) {
            return false;
        }
        return containsMap((Map) obj);
    }

    public Map getLocaleValue(Locale locale) {
        return (Map) KeyValueMap.MapDefaults.get(this, locale);
    }

    public boolean containsLocale(Locale locale) {
        return KeyValueMap.MapDefaults.containsKey(this, locale);
    }

    @Override
    public final Map get(Object obj) {
        if (!(obj instanceof Locale)) {
            return null;
        }
        return getLocaleValue((Locale) obj);
    }

    public int localeCount() {
        return locales.size();
    }

    @Override
    public void putAllEntries(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // Each entry goes through putIfAbsentLocale, so locales already cached keep their current
        // map and the entry's value is only checked for null.
        for (Map.Entry entry : (Set<Map.Entry>) from.entrySet()) {
            Locale locale = (Locale) entry.getKey();
            Map map = (Map) entry.getValue();
            putIfAbsentLocale(locale, map);
        }
    }

    public Map getValueDelegate(Object obj, KProperty property) {
        return KeyValueMap.MapDefaults.getValue(this, obj, property);
    }

    @Override
    public final Set keySet() {
        return getKeys();
    }

    @Override
    public Object put(Object obj, Object obj2) {
        return putLocale((Locale) obj, (Map) obj2);
    }

    @Override
    public void putAll(Map map) {
        KeyValueMap.MapDefaults.putAll(this, map);
    }

    public Collection getValues() {
        return KeyValueMap.MapDefaults.values(this);
    }

    public Map removeLocaleValue(Locale locale) {
        return (Map) KeyValueMap.MapDefaults.remove(this, locale);
    }

    @Override
    public final int size() {
        return localeCount();
    }

    @Override
    public final Map remove(Object obj) {
        if (!(obj instanceof Locale)) {
            return null;
        }
        return removeLocaleValue((Locale) obj);
    }

    public boolean containsMap(Map map) {
        return KeyValueMap.MapDefaults.containsValue(this, map);
    }

    @Override
    public final Collection values() {
        return getValues();
    }

    // Creates a fresh map from the factory for an unknown key; the given value itself is not stored.
    public void putIfAbsentLocale(Locale key, Map value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (!getMap().containsKey(key)) {
            getMap().put(key, (Map) mapFactory.invoke(key));
        }
    }

    @Override
    public void deleteAll() {
        // Inner maps are emptied before the outer map is cleared, so any code still holding one of
        // them sees it empty as well; the locales set is left as it is.
        for (Map map : (Collection<Map>) getMap().values()) {
            map.clear();
        }
        getMap().clear();
    }

    @Override
    public void putDefault(Object obj, Object obj2) {
        putIfAbsentLocale((Locale) obj, (Map) obj2);
    }
}
