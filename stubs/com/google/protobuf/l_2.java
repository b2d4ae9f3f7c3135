// Stand-in for com.google.protobuf.l_2, an obfuscated class of the app's build (protobuf's byte
// string over a byte array) that no published jar holds.
package com.google.protobuf;

public final class l_2 extends m_2 {
  private final byte[] bytes;

  public l_2(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public int size() {
    return bytes.length;
  }

  @Override
  public byte[] toByteArray() {
    return bytes.clone();
  }
}
