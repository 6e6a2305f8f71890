/*
 * Presents stored locales as a mutable Set of Locale and keeps no state of its own: every read and
 * write goes to the rf.ValueSetStore given at construction. Standard Set methods run through
 * ValueSet.Defaults, which builds them from the store's find, getItems, addElement, removeElement,
 * addAllElements and deleteAll, so each size, contains or iterator call reads the store afresh.
 */
package app.store;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class LocaleSet implements ValueSet {
    private final rf.ValueSetStore store;

    @Override
    public Object[] toArray() {
        // CollectionToArray builds the array from this set's size and iterator, so each call reads
        // the store's items again.
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    public LocaleSet(rf.ValueSetStore valueSetStore) {
        Intrinsics.checkNotNullParameter(valueSetStore, "valueSetStore");
        store = valueSetStore;
    }

    public boolean addLocale(Locale locale) {
        // Returns true only when store.find found nothing for this locale and the locale was then
        // written.
        return ValueSet.Defaults.addIfAbsent(this, locale);
    }

    @Override
    public Object find(Object obj) {
        return getLocale((Locale) obj);
    }

    public boolean removeLocale(Locale locale) {
        return ValueSet.Defaults.removeIfPresent(this, locale);
    }

    @Override
    public boolean addAll(Collection elements) {
        return ValueSet.Defaults.addAllIfMissing(this, elements);
    }

    @Override
    public void removeElement(Object obj) {
        deleteLocale((Locale) obj);
    }

    @Override
    public Collection getItems() {
        return store.getItems();
    }

    @Override
    public void clear() {
        ValueSet.Defaults.clearAll(this);
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-Locale arguments answer false without reaching the store; membership itself is
        // checked against getItems(), not through find.
        if (!(obj instanceof Locale)) {
            return false;
        }
        return hasLocale((Locale) obj);
    }

    @Override
    public boolean containsAll(Collection elements) {
        return ValueSet.Defaults.containsAllElements(this, elements);
    }

    @Override
    public boolean add(Object obj) {
        // A non-Locale argument fails the cast with ClassCastException instead of returning false.
        return addLocale((Locale) obj);
    }

    @Override
    public void addElement(Object obj) {
        storeLocale((Locale) obj);
    }

    @Override
    public void deleteAll() {
        store.deleteAll();
    }

    public int count() {
        return ValueSet.Defaults.sizeOf(this);
    }

    @Override
    public void addAllElements(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        store.addAllElements(elements);
    }

    public boolean hasLocale(Locale locale) {
        return ValueSet.Defaults.containsElement(this, locale);
    }

    public Locale getLocale(Locale key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Lookup is left entirely to the store's find; a null result is what add and remove treat
        // as absent.
        return (Locale) store.find(key);
    }

    @Override
    public boolean isEmpty() {
        return ValueSet.Defaults.isEmptySet(this);
    }

    @Override
    public Iterator iterator() {
        // Iterates a copy of the store's items, so removing through this iterator leaves the store
        // unchanged.
        return ValueSet.Defaults.iteratorOf(this);
    }

    @Override
    public final int size() {
        return count();
    }

    public void deleteLocale(Locale element) {
        Intrinsics.checkNotNullParameter(element, "element");
        store.removeElement(element);
    }

    public Set getValue(Object obj, KProperty property) {
        return ValueSet.Defaults.getValueOf(this, obj, property);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Locale)) {
            return false;
        }
        return removeLocale((Locale) obj);
    }

    public void storeLocale(Locale element) {
        Intrinsics.checkNotNullParameter(element, "element");
        store.addElement(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        return ValueSet.Defaults.removeAllElements(this, elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        // Replaces the whole contents with the given elements through deleteAll then
        // addAllElements; true means the store's items were not equal to elements beforehand.
        return ValueSet.Defaults.replaceAllElements(this, elements);
    }
}
