// Stand-in for com.google.protobuf.d2_2, an obfuscated class of the app's build (protobuf's array-backed repeated field list) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.List;

public final class d2_2 extends b_2 {
  /** The shared empty list, frozen. */
  public static final d2_2 d = new d2_2(new ArrayList<>(0), false);

  private final List elements;

  private d2_2(List elements, boolean isMutable) {
    super(isMutable);
    this.elements = elements;
  }

  @Override
  public w0_2 c(int newCapacity) {
    if (newCapacity < elements.size()) {
      throw new IllegalArgumentException();
    }
    List copy = new ArrayList(newCapacity);
    copy.addAll(elements);
    return new d2_2(copy, true);
  }

  @Override
  public Object get(int index) {
    return elements.get(index);
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public void add(int index, Object element) {
    e();
    elements.add(index, element);
    modCount++;
  }
}
