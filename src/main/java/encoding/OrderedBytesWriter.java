package encoding;

import util.ParcelReader;

import java.math.RoundingMode;
import java.util.Arrays;

/**
 * Writes values into a growable byte buffer using an order-preserving encoding.
 */
public final class OrderedBytesWriter{

  /**
   * Prefix bits, indexed by the encoded length, that are mixed into the first two bytes of an
   * encoded integer.
   */
  public static final byte[][] signTable = {
      /* Lengths 0 - 7: the prefix fits in the first byte. */
      {(byte) 0x00, (byte) 0x00},
      {(byte) 0x80, (byte) 0x00},
      {(byte) 0xc0, (byte) 0x00},
      {(byte) 0xe0, (byte) 0x00},
      {(byte) 0xf0, (byte) 0x00},
      {(byte) 0xf8, (byte) 0x00},
      {(byte) 0xfc, (byte) 0x00},
      {(byte) 0xfe, (byte) 0x00},
      /* Lengths 8 - 10: the first byte is all prefix. */
      {(byte) 0xff, (byte) 0x00},
      {(byte) 0xff, (byte) 0x80},
      {(byte) 0xff, (byte) 0xc0},
  };

  /**
   * The array that stores the encoded output.
   */
  public byte[] buffer = new byte[1024];
  /**
   * Offset of the next byte to write.
   */
  public int position;

  /**
   * Ensures the internal buffer has enough capacity to store the provided number of bytes.
   *
   * @param bytes the number of bytes for which the internal buffer needs to have capacity
   */
  public final void ensureCapacity(int bytes) {
    // Grows to the larger of double the current length and the exact need, so repeated small
    // writes rarely copy. Example: length 16, position 15, bytes 4 gives max(32, 19) = 32.
    if (position+bytes > buffer.length)
      //If not enough current capacity, grow-over-size to reduce future number of grow-operations needed
      buffer = Arrays.copyOf(buffer, Integer.max((buffer.length*2), (position+bytes)));
  }

  /**
   * Write the next byte into the buffer, escaping <code>0x00</code> and <code>0xff</code> with a second byte.
   * The encoded value will take 1 - 2 bytes depending on the input value.
   *
   * @param val the value to store
   */
  public final void writeByte(byte val) {
    // 0x00 is written as 0x00 0xff and 0xff as 0xff 0x00, so no data byte appears unescaped as
    // 0x00 or 0xff.
    if (val == 0x00) {
      writeRawByte((byte) 0x00);
      writeRawByte((byte) 0xff);
    }
    else if (val == (byte) 0xff) {
      writeRawByte((byte) 0xff);
      writeRawByte((byte) 0x00);
    }
    else
      writeRawByte(val);
  }

  /**
   * Write the next byte into the buffer, complementing another {@link #writeByte(byte)}, escaping
   * <code>0x00</code> and <code>0xff</code> with a second byte.
   * The encoded value will take 1 - 2 bytes depending on the input value.
   *
   * @param val the value to store
   */
  public final void writeComplementByte(byte val) {
    // The same escape as writeByte with every output byte inverted: 0x00 becomes 0xff 0x00 and
    // 0xff becomes 0x00 0xff.
    if (val == 0x00) {
      writeRawComplementByte((byte) 0x00);
      writeRawComplementByte((byte) 0xff);
    }
    else if (val == (byte) 0xff) {
      writeRawComplementByte((byte) 0xff);
      writeRawComplementByte((byte) 0x00);
    }
    else
      writeRawComplementByte(val);
  }

  /**
   * Write the next byte into the buffer. Does no special interpretation of byte values.
   *
   * @param val the value to store
   */
  public final void writeRawByte(byte val) {
    ensureCapacity(1);
    buffer[position++] = val;
  }

  /**
   * Write the next byte into the buffer. Does no special interpretation of byte values, writing the
   * value complementary to {@link #writeRawByte(byte)}.
   *
   * @param val the value to store
   */
  public final void writeRawComplementByte(byte val) {
    ensureCapacity(1);
    // Inverting each byte reverses unsigned byte order, so complemented output sorts in descending
    // order.
    buffer[position++] = (byte) ~val;
  }

  /**
   * Write a long in a variable-length format: the minimum number of big-endian bytes, with sign
   * and length bits mixed into the first two bytes.
   *
   * @param val value to encode.
   */
  public final void writeSignedLong(long val) {
    // Magnitude of the value: the value itself, or its complement when negative.
    long v = (val < 0) ? ~val : val;
    final byte[][] signTable = OrderedBytesWriter.signTable;

    // Values whose magnitude fits in six bits are encoded in 1 byte.
    if (v < 64L) {
      ensureCapacity(1);
      // Only the low byte is kept, with the top bit flipped. Example: 5 becomes 0x85 and -1
      // becomes 0x7f, so negatives sort below non-negatives.
      buffer[position++] = (byte) (val ^ signTable[1][0]);
      return;
    }

    // Number of significant bits plus the sign bit, split into groups of seven.
    int bits = 65 - Long.numberOfLeadingZeros(v < 0L ? ~v : v);
    RoundingMode mode = RoundingMode.UP;
    // Since v is at least 64 here, bits is at least 8, so nbytes is 2 to 10. Example: 1000 has 10
    // significant bits, giving bits 11 and nbytes 2. Long.MAX_VALUE gives bits 64 and nbytes 10.
    int nbytes = ParcelReader.divideRoundingUp(bits, 7);
    ensureCapacity(nbytes);

    // The signTable index and the write at position + 1 below both need nbytes of at least 2.
    if (nbytes < 2)
      throw new AssertionError(String.format(
          "Invalid length (%d) returned by signedNumLength", nbytes));

    // "leading-bit" or left-padding byte.
    int lpad = (val < 0 ? -1 : 0);
    // Offset for encoded bytes
    int off = position;
    // First byte that receives value bits; the longest encodings start with padding bytes.
    int first;

    // A long has only 8 bytes of value, so 9- and 10-byte encodings begin with sign-fill bytes
    // (0x00 or 0xff). The prefix is later mixed into those fill bytes.
    if (nbytes == 10) {
      first = off + 2;
      buffer[off] = (byte) lpad;
      buffer[off + 1] = (byte) lpad;
    }
    else if (nbytes == 9) {
      first = off + 1;
      buffer[off] = (byte) lpad;
    }
    else
      first = off;
    // Write the value big-endian, ending at the last byte of the field.
    for (int pos=off+nbytes-1; pos >= first; pos--) {
      // The shift is arithmetic, so a negative value keeps feeding 0xff into higher bytes.
      buffer[pos] = (byte) (val & 0xFF);
      val >>= 8;
    }

    // Mix the sign and length prefix into the first two bytes.
    buffer[position] ^= signTable[nbytes][0];
    // The second prefix byte is non-zero only for lengths 9 and 10. Example: 1000 (0x03e8) in 2
    // bytes ends as 0xc3 0xe8.
    buffer[position + 1] ^= signTable[nbytes][1];

    // Advance the position past the encoded value.
    position += nbytes;
  }

}
