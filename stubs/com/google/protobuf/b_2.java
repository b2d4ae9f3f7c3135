// Stand-in for com.google.protobuf.b_2, an obfuscated class of the app's build (protobuf's abstract list base of repeated fields) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.util.AbstractList;

public abstract class b_2 extends AbstractList implements w0_2 {
  /** Whether the list may still be changed. */
  public boolean a;

  protected b_2(boolean isMutable) {
    this.a = isMutable;
  }

  /** Throws when the list is frozen. */
  public final void e() {
    if (!a) {
      throw new UnsupportedOperationException();
    }
  }
}
