// Stand-in for com.google.protobuf.c1_2, an obfuscated class of the app's build (protobuf's array list of strings held as text or bytes) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class c1_2 extends AbstractList {
  /** The elements, each a String or its UTF-8 bytes (m_2 or byte[]). */
  public final List b = new ArrayList();

  /** The element as a String; bytes are decoded once and kept as text. */
  @Override
  public Object get(int index) {
    Object o = b.get(index);
    if (o instanceof String) {
      return o;
    }
    byte[] bytes = o instanceof m_2 ? ((m_2) o).toByteArray() : (byte[]) o;
    String s = new String(bytes, x0_2.a);
    b.set(index, s);
    return s;
  }

  @Override
  public int size() {
    return b.size();
  }
}
