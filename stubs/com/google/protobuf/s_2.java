// Stand-in for com.google.protobuf.s_2, an obfuscated class of the app's build (the wire encoder that writes into a flat byte array) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;

public final class s_2 extends v_2 {
  private final byte[] buffer;
  private final int limit;
  private int position;

  /** Writes into {@code buffer} from {@code offset}, at most {@code length} bytes. */
  public s_2(int offset, byte[] buffer, int length) {
    if ((offset | length | (buffer.length - (offset + length))) < 0) {
      throw new IllegalArgumentException(String.format(
          "Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, offset, length));
    }
    this.buffer = buffer;
    this.position = offset;
    this.limit = offset + length;
  }

  /** The number of bytes still free. */
  public int a0() {
    return limit - position;
  }

  private void room(int n) throws t_2 {
    if (n > limit - position) {
      throw new t_2(new IndexOutOfBoundsException(
          String.format("Pos: %d, limit: %d, len: %d", position, limit, n)));
    }
  }

  @Override
  public void x(int offset, byte[] value, int length) throws IOException {
    room(length);
    System.arraycopy(value, offset, buffer, position, length);
    position += length;
  }

  @Override
  public void G(byte value) throws IOException {
    room(1);
    buffer[position++] = value;
  }

  @Override
  public void H(int fieldNumber, boolean value) throws IOException {
    V(fieldNumber, 0);
    G((byte) (value ? 1 : 0));
  }

  @Override
  public void I(byte[] value, int length) throws IOException {
    X(length);
    x(0, value, length);
  }

  @Override
  public void J(int fieldNumber, m_2 value) throws IOException {
    V(fieldNumber, 2);
    K(value);
  }

  @Override
  public void K(m_2 value) throws IOException {
    byte[] bytes = value.toByteArray();
    I(bytes, bytes.length);
  }

  @Override
  public void L(int fieldNumber, int value) throws IOException {
    V(fieldNumber, 5);
    M(value);
  }

  @Override
  public void M(int value) throws IOException {
    room(4);
    for (int i = 0; i < 4; i++) {
      buffer[position++] = (byte) (value >> (8 * i));
    }
  }

  @Override
  public void N(int fieldNumber, long value) throws IOException {
    V(fieldNumber, 1);
    O(value);
  }

  @Override
  public void O(long value) throws IOException {
    room(8);
    for (int i = 0; i < 8; i++) {
      buffer[position++] = (byte) (value >> (8 * i));
    }
  }

  @Override
  public void P(int fieldNumber, int value) throws IOException {
    V(fieldNumber, 0);
    Q(value);
  }

  @Override
  public void Q(int value) throws IOException {
    if (value >= 0) {
      X(value);
    } else {
      // Negative int32 values are sign-extended to ten bytes.
      Z(value);
    }
  }

  @Override
  public void R(int fieldNumber, a_2 value, h2_2 schema) throws IOException {
    V(fieldNumber, 2);
    X(schema.a(value));
    schema.b(value, this);
  }

  @Override
  public void S(a_2 value) throws IOException {
    X(((k0) value).i(null));
    value.k(this);
  }

  @Override
  public void T(int fieldNumber, String value) throws IOException {
    V(fieldNumber, 2);
    U(value);
  }

  @Override
  public void U(String value) throws IOException {
    int length;
    try {
      length = e3_2.c(value);
    } catch (d3_2 e) {
      F(value, e);
      return;
    }
    X(length);
    byte[] bytes = value.getBytes(x0_2.a);
    x(0, bytes, bytes.length);
  }

  @Override
  public void V(int fieldNumber, int value) throws IOException {
    // value is the wire type.
    X((fieldNumber << 3) | value);
  }

  @Override
  public void W(int fieldNumber, int value) throws IOException {
    V(fieldNumber, 0);
    X(value);
  }

  @Override
  public void X(int length) throws IOException {
    Z(length & 0xFFFFFFFFL);
  }

  @Override
  public void Y(int fieldNumber, long value) throws IOException {
    V(fieldNumber, 0);
    Z(value);
  }

  @Override
  public void Z(long value) throws IOException {
    while ((value & ~0x7FL) != 0) {
      G((byte) ((value & 0x7F) | 0x80));
      value >>>= 7;
    }
    G((byte) value);
  }
}
