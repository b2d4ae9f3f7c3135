// Stand-in for com.google.protobuf.v2, an obfuscated class of the app's build (the iterator of protobuf's unmodifiable string list) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.util.Iterator;

public final class v2 implements Iterator {
  public Iterator a;

  @Override public boolean hasNext() { return a.hasNext(); }
  @Override public Object next() { return a.next(); }
  @Override public void remove() { throw new UnsupportedOperationException(); }
}
