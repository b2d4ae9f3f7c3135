// Stand-in for com.google.protobuf.m_2, an obfuscated class of the app's build (protobuf's
// immutable byte string) that no published jar holds. Members are added as callers need them.
package com.google.protobuf;

public abstract class m_2 {
  /** The empty byte string. */
  public static final l_2 b = new l_2(new byte[0]);

  public boolean isEmpty() {
    return size() == 0;
  }

  /** The number of bytes held. */
  public abstract int size();

  /** A copy of the bytes held. */
  public abstract byte[] toByteArray();
}
