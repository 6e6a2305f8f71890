/*
 * Defines a mutable Set whose storage is an rf.ValueSetStore, and supplies in Defaults the Set
 * operations built from the store primitives find, getItems, addElement, removeElement,
 * addAllElements and deleteAll. Membership is judged two ways: adding or removing a single element
 * tests find() for a non-null result, while contains, containsAll, size and isEmpty test
 * getItems().
 */
package app.store;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMutableSet;

import kotlin.reflect.KProperty;

public interface ValueSet extends Set, rf.ValueSetStore, KMutableSet {

    abstract class Defaults {
        public static boolean addIfAbsent(ValueSet valueSet, Object element) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            // An element whose find returns null counts as absent and is written; the return is
            // true exactly when a write was made.
            boolean contained = valueSet.find(element) != null;
            if (!contained) {
                valueSet.addElement(element);
            }
            return !contained;
        }

        public static boolean addAllIfMissing(ValueSet valueSet, Collection elements) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            Intrinsics.checkNotNullParameter(elements, "elements");
            // Example: items {a, b} and elements [b, c] give containsAll false, so [b, c] is
            // passed whole to addAllElements and the method returns true; [a] alone would make no
            // write and return false.
            boolean containsAll = valueSet.getItems().containsAll(elements);
            if (!containsAll) {
                valueSet.addAllElements(elements);
            }
            return !containsAll;
        }

        public static void clearAll(ValueSet valueSet) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            valueSet.deleteAll();
        }

        public static boolean containsElement(ValueSet valueSet, Object element) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            return valueSet.getItems().contains(element);
        }

        public static boolean containsAllElements(ValueSet valueSet, Collection elements) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            Intrinsics.checkNotNullParameter(elements, "elements");
            return valueSet.getItems().containsAll(elements);
        }

        public static int sizeOf(ValueSet valueSet) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            return valueSet.getItems().size();
        }

        public static Set getValueOf(ValueSet instance, Object thisRef, KProperty property) {
            Intrinsics.checkNotNullParameter(instance, "this");
            Intrinsics.checkNotNullParameter(property, "property");
            // Property-delegate getter: returns the set itself whatever thisRef is.
            return instance;
        }

        public static boolean isEmptySet(ValueSet valueSet) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            return valueSet.getItems().isEmpty();
        }

        public static Iterator iteratorOf(ValueSet valueSet) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            // The copy into a mutable set means the iterator never sees later store changes and
            // its remove only changes the copy.
            Iterator it = CollectionsKt.toMutableSet(valueSet.getItems()).iterator();
            return it;
        }

        public static boolean removeIfPresent(ValueSet valueSet, Object element) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            boolean contained = valueSet.find(element) != null;
            if (contained) {
                valueSet.removeElement(element);
            }
            return contained;
        }

        public static boolean removeAllElements(ValueSet valueSet, Collection elements) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            Intrinsics.checkNotNullParameter(elements, "elements");
            // The copy only decides whether anything would change; when it would, removeElement is
            // called for every given element, present or not. Example: items {a, b} and [b, c]
            // return true after removeElement runs for both b and c.
            boolean removed = CollectionsKt.toMutableSet(valueSet.getItems()).removeAll(elements);
            if (removed) {
                Iterator<Object> element = elements.iterator();
                while (element.hasNext()) {
                    Object element2 = element.next();
                    valueSet.removeElement(element2);
                }
            }
            return removed;
        }

        public static boolean replaceAllElements(ValueSet valueSet, Collection elements) {
            Intrinsics.checkNotNullParameter(valueSet, "this");
            Intrinsics.checkNotNullParameter(elements, "elements");
            // The store is cleared and refilled even when changed is false; equality here is
            // Collection.equals between getItems() and elements.
            boolean changed = !Intrinsics.areEqual(valueSet.getItems(), elements);
            valueSet.deleteAll();
            valueSet.addAllElements(elements);
            return changed;
        }
    }
}
