/*
 * Read-only list view over a c1_2 delegate. Element reads go through a.get, cast to String, while
 * size and P read the delegate's b list directly. l always throws. u exposes b only as an
 * unmodifiable list. Iterators wrap the delegate's iterators in u2_2 and v2.
 */
package com.google.protobuf;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class w2_2 extends AbstractList implements d1_2, RandomAccess {
  public final c1_2 a;

  public w2_2(c1_2 delegate) {
    this.a = delegate;
  }

  @Override
  public Object get(int index) {
    return (String) a.get(index);
  }

  @Override
  public int size() {
    return a.b.size();
  }

  @Override
  public Object P(int index) {
    return a.b.get(index);
  }

  @Override
  public void l(m_2 value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public List u() {
    // Callers get a view of b that rejects writes.
    return Collections.unmodifiableList(a.b);
  }

  @Override
  public ListIterator listIterator(final int index) {
    u2_2 iter = new u2_2();
    iter.a = a.listIterator(index);
    return iter;
  }

  @Override
  public Iterator iterator() {
    v2 iter = new v2();
    iter.a = a.iterator();
    return iter;
  }

  @Override
  public d1_2 L() {
    return this;
  }
}
