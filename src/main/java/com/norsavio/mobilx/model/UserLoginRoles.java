/*
 * Keeps a user's role names in a wrapped ArrayList of strings that acts as a Java List and rejects
 * null strings and null argument collections. Roles are loaded with fill. isDriver and isManager
 * then test for exact role strings, and getInitialRole picks one role name from those two tests.
 * Object-typed lookups filter by type first, so null or non-string arguments give not-found
 * results instead of failing the typed null checks.
 */
package com.norsavio.mobilx.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class UserLoginRoles implements List<String>, KMappedMarker {
  /**
   * Holds role names in insertion order with duplicates allowed, starting empty.
   */
  private final List<String> delegate = new ArrayList<>();

  @Override
  public void add(int index, String element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Rejects a null role before inserting; the ArrayList accepts indexes 0 through the current
    // size.
    this.delegate.add(index, element);
  }

  @Override
  public boolean addAll(int index, Collection<? extends String> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    // Only the collection is checked for null, not the strings inside it.
    return this.delegate.addAll(index, elements);
  }

  public boolean contains(String element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.contains(element);
  }

  @Override
  public String get(int i) {
    return this.delegate.get(i);
  }

  public int indexOf(String element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.indexOf(element);
  }

  public int lastIndexOf(String element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.lastIndexOf(element);
  }

  /**
   * The ArrayList's own list iterator, so set and add through it reach the backing list without
   * the null checks.
   */
  @Override
  public ListIterator<String> listIterator() {
    return this.delegate.listIterator();
  }

  public boolean remove(String element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.remove(element);
  }

  @Override
  public String set(int index, String element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Returns the role name previously stored at the index.
    return this.delegate.set(index, element);
  }

  @Override
  public Object[] toArray() {
    return CollectionToArray.toArray(this);
  }

  @Override
  public boolean add(String element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.add(element);
  }

  @Override
  public boolean addAll(Collection<? extends String> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return this.delegate.addAll(elements);
  }

  @Override
  public <T> T[] toArray(T[] array) {
    Intrinsics.checkNotNullParameter(array, "array");
    return (T[]) CollectionToArray.toArray(this, array);
  }

  public int getSize() {
    return this.delegate.size();
  }

  @Override
  public List<String> subList(int fromIndex, int toIndex) {
    // Returns the ArrayList's view, so edits through it change this list and skip the Intrinsics.checkNotNullParameter calls
    // made by add and set.
    return this.delegate.subList(fromIndex, toIndex);
  }

  @Override
  public void clear() {
    this.delegate.clear();
  }

  @Override
  public boolean containsAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return this.delegate.containsAll(elements);
  }

  @Override
  public boolean isEmpty() {
    return this.delegate.isEmpty();
  }

  @Override
  public Iterator<String> iterator() {
    return this.delegate.iterator();
  }

  @Override
  public ListIterator<String> listIterator(int index) {
    return this.delegate.listIterator(index);
  }

  @Override
  public boolean removeAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return this.delegate.removeAll(elements);
  }

  public String removeAt(int index) {
    // Removes by position and returns the removed role; remove(int) routes here.
    return this.delegate.remove(index);
  }

  @Override
  public boolean retainAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return this.delegate.retainAll(elements);
  }

  @Override
  public final boolean contains(Object element) {
    // Null or non-String values return false without reaching the typed overload's null check.
    return !(element instanceof String) ? false : this.contains((String)element);
  }

  @Override
  public final int indexOf(Object element) {
    // A null or non-String value gives -1, List's not-found result.
    return !(element instanceof String) ? -1 : this.indexOf((String)element);
  }

  @Override
  public final int lastIndexOf(Object element) {
    return !(element instanceof String) ? -1 : this.lastIndexOf((String)element);
  }

  @Override
  public final String remove(int index) {
    return this.removeAt(index);
  }

  @Override
  public final boolean remove(Object element) {
    // Null or non-String values return false and leave the list unchanged.
    return !(element instanceof String) ? false : this.remove((String)element);
  }

  @Override
  public final int size() {
    return this.getSize();
  }

  public final void fill(List<String> roles) {
    Intrinsics.checkNotNullParameter(roles, "roles");
    // Appends rather than replacing, so filling twice with ["VehicleDriver"] leaves two entries,
    // and isDriver is still true. Only the roles list itself is checked for null.
    this.addAll((Collection<? extends String>)roles);
  }

  public final boolean isDriver() {
    // Matching goes through contains(Object) and String equality, so it is exact and
    // case-sensitive, and "vehicledriver" would not count.
    return this.contains((Object) "VehicleDriver");
  }

  public final boolean isManager() {
    return this.contains((Object) "FleetManager");
  }

  // Manager takes precedence over driver when both roles are present
  public final String getInitialRole() {
    // Roles ["VehicleDriver"] give "VehicleDriver", while ["Viewer"] or an empty list fall through
    // both tests to "Default".
    return this.isManager() ? "FleetManager" : (this.isDriver() ? "VehicleDriver" : "Default");
  }
}
