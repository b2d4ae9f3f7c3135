// Stand-in for com.google.protobuf.d1_2, an obfuscated class of the app's build (protobuf's list of strings held as text or bytes) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.util.List;

public interface d1_2 extends List {
  /** The element as stored: a String or its bytes. */
  Object P(int index);

  /** Appends an element given as bytes. */
  void l(m_2 value);

  /** The stored elements, unconverted. */
  List u();

  /** A view of the list that can't be changed. */
  d1_2 L();
}
