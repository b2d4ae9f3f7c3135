// Stand-in for com.google.protobuf.m2_2, an obfuscated class of the app's build (protobuf's byte sink, base of the wire encoder) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;

public abstract class m2_2 {
  /** Writes {@code length} bytes of {@code value} starting at {@code offset}. */
  public abstract void x(int offset, byte[] value, int length) throws IOException;
}
