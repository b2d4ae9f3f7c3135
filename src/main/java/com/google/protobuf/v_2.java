package com.google.protobuf;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes values in the protocol buffer wire format and computes the number of
 * bytes needed to encode them.
 */
public abstract class v_2 extends m2_2 {

  public static final Logger d = Logger.getLogger(v_2.class.getName());
  public static final boolean e = b3_2.e;

  public k1_2 c;

  /**
   * Returns the number of bytes needed to encode an int32 value.
   */
  public static int A(int value) {
    if (value >= 0) {
      return D(value);
    } else {
      // Must sign-extend.
      return 10;
    }
  }

  /**
   * Returns the number of bytes needed to encode a string, including its length prefix.
   */
  public static int B(String value) {
    int length;
    try {
      length = e3_2.c(value);
    } catch (d3_2 e) {
      byte[] bytes = value.getBytes(x0_2.a);
      length = bytes.length;
    }
    return D(length) + length;
  }

  /**
   * Returns the number of bytes needed to encode the tag with the given field number.
   */
  public static int C(int fieldNumber) {
    return D(fieldNumber << 3);
  }

  /**
   * Returns the number of bytes needed to encode the given varint.
   */
  public static int D(int value) {
    if ((value & (~((1 << 7) - 1))) == 0) {
      return 1;
    }
    if ((value & (~((1 << 14) - 1))) == 0) {
      return 2;
    }
    if ((value & (~((1 << 21) - 1))) == 0) {
      return 3;
    }
    if ((value & (~((1 << 28) - 1))) == 0) {
      return 4;
    }
    return 5;
  }

  /** See {@link #D(int)}. */
  public static int E(long value) {
    if ((value & (~((1 << 7) - 1))) == 0) {
      return 1;
    }
    if (value < 0) {
      return 10;
    }
    int size = 2;
    if ((value & (~((1L << 35) - 1))) != 0) {
      size += 4;
      value >>>= 28;
    }
    if ((value & (~((1L << 21) - 1))) != 0) {
      size += 2;
      value >>>= 14;
    }
    if ((value & (~((1L << 14) - 1))) != 0) {
      size += 1;
    }
    return size;
  }

  public static int y(int number, m_2 value) {
    return C(number) + z(value);
  }

  public static int z(m_2 value) {
    int size = value.size();
    return D(size) + size;
  }

  /**
   * Writes a string that is not well-formed UTF-16 as a length-prefixed byte sequence.
   */
  public final void F(String value, d3_2 e)
    throws IOException {
    d.log(Level.WARNING,
      "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e);
    byte[] bytes = value.getBytes(x0_2.a);
    try {
      X(bytes.length);
      x(0, bytes, bytes.length);
    } catch (IndexOutOfBoundsException t) {
      throw new t_2(t);
    }
  }

  public abstract void G(byte value) throws IOException;

  public abstract void H(int fieldNumber, boolean value) throws IOException;
  public abstract void I(byte[] value, int length) throws IOException;
  public abstract void J(int fieldNumber, m_2 value) throws IOException;
  public abstract void K(m_2 value) throws IOException;
  public abstract void L(int fieldNumber, int value) throws IOException;
  public abstract void M(int value) throws IOException;
  public abstract void N(int fieldNumber, long value) throws IOException;
  public abstract void O(long value) throws IOException;
  public abstract void P(int fieldNumber, int value) throws IOException;
  public abstract void Q(int value) throws IOException;
  public abstract void R(int fieldNumber, a_2 value, h2_2 schema) throws IOException;
  public abstract void S(a_2 value) throws IOException;
  public abstract void T(int fieldNumber, String value) throws IOException;
  public abstract void U(String value) throws IOException;
  public abstract void V(int fieldNumber, int value) throws IOException;
  public abstract void W(int fieldNumber, int value) throws IOException;
  public abstract void X(int length) throws IOException;
  public abstract void Y(int fieldNumber, long value) throws IOException;
  public abstract void Z(long value) throws IOException;
}
