/*
 * Wraps an ArrayList of ClientCreditCard so it works as a Java List while rejecting null cards and
 * null argument collections through Kotlin's Intrinsics checks. The typed methods forward to one
 * delegate list. The Object-typed List methods filter by type before calling those typed
 * overloads. Iterators and sublists are the delegate's own, so changes made through them land in
 * the same backing list.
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

public final class ClientCardList implements List<ClientCreditCard>, KMappedMarker {
  /**
   * Backing storage for all cards, starting empty and never replaced because it is final.
   */
  private final List<ClientCreditCard> delegate = new ArrayList<>();

  @Override
  public void add(int index, ClientCreditCard element) {
    // Rejects a null card before inserting; the ArrayList checks the index, accepting 0 through
    // the current size.
    Intrinsics.checkNotNullParameter(element, "element");
    this.delegate.add(index, element);
  }

  @Override
  public boolean addAll(int index, Collection<? extends ClientCreditCard> elements) {
    // Only the collection itself is checked for null; its elements are inserted as they are.
    Intrinsics.checkNotNullParameter(elements, "elements");
    return this.delegate.addAll(index, elements);
  }

  public boolean contains(ClientCreditCard element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.contains(element);
  }

  @Override
  public ClientCreditCard get(int i) {
    return this.delegate.get(i);
  }

  public int indexOf(ClientCreditCard element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.indexOf(element);
  }

  public int lastIndexOf(ClientCreditCard element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.lastIndexOf(element);
  }

  @Override
  public ListIterator<ClientCreditCard> listIterator() {
    // This is the ArrayList's own iterator, so set and add through it reach the backing list
    // without the null checks in this class.
    return this.delegate.listIterator();
  }

  public boolean remove(ClientCreditCard element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.remove(element);
  }

  @Override
  public ClientCreditCard set(int index, ClientCreditCard element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Returns the card that previously sat at the index.
    return this.delegate.set(index, element);
  }

  @Override
  public Object[] toArray() {
    // Hands this wrapper, not the delegate, to Kotlin's CollectionToArray helper.
    return CollectionToArray.toArray(this);
  }

  @Override
  public boolean add(ClientCreditCard element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return this.delegate.add(element);
  }

  @Override
  public boolean addAll(Collection<? extends ClientCreditCard> elements) {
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
  public List<ClientCreditCard> subList(int fromIndex, int toIndex) {
    // The view shares the backing ArrayList, so writes through it change this list and bypass the
    // null checks in add and set.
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
  public Iterator<ClientCreditCard> iterator() {
    return this.delegate.iterator();
  }

  @Override
  public ListIterator<ClientCreditCard> listIterator(int index) {
    return this.delegate.listIterator(index);
  }

  @Override
  public boolean removeAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return this.delegate.removeAll(elements);
  }

  public ClientCreditCard removeAt(int index) {
    // Removes by position and returns the removed card; remove(int) routes here.
    return this.delegate.remove(index);
  }

  @Override
  public boolean retainAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return this.delegate.retainAll(elements);
  }

  @Override
  public final boolean contains(Object element) {
    // A null or non-card argument yields false here instead of reaching the typed overload, whose
    // null check would throw.
    return !(element instanceof ClientCreditCard) ? false : this.contains((ClientCreditCard)element);
  }

  @Override
  public final int indexOf(Object element) {
    // A null or non-card value gives -1, List's not-found result.
    return !(element instanceof ClientCreditCard) ? -1 : this.indexOf((ClientCreditCard)element);
  }

  @Override
  public final int lastIndexOf(Object element) {
    return !(element instanceof ClientCreditCard) ? -1 : this.lastIndexOf((ClientCreditCard)element);
  }

  @Override
  public final ClientCreditCard remove(int index) {
    return this.removeAt(index);
  }

  @Override
  public final boolean remove(Object element) {
    // Null or non-card values return false without touching the list.
    return !(element instanceof ClientCreditCard) ? false : this.remove((ClientCreditCard)element);
  }

  @Override
  public final int size() {
    // Forwards to getSize, so both report the same count.
    return this.getSize();
  }
}
