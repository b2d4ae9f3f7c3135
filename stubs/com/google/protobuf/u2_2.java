// Stand-in for com.google.protobuf.u2_2, an obfuscated class of the app's build (the list iterator of protobuf's unmodifiable string list) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.util.ListIterator;

public final class u2_2 implements ListIterator {
  public ListIterator a;

  @Override public boolean hasNext() { return a.hasNext(); }
  @Override public Object next() { return a.next(); }
  @Override public boolean hasPrevious() { return a.hasPrevious(); }
  @Override public Object previous() { return a.previous(); }
  @Override public int nextIndex() { return a.nextIndex(); }
  @Override public int previousIndex() { return a.previousIndex(); }
  @Override public void remove() { throw new UnsupportedOperationException(); }
  @Override public void set(Object o) { throw new UnsupportedOperationException(); }
  @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
