package com.solretix.crypto;

import java.util.Arrays;

/** An ASN.1 BIT STRING: contents[0] is the count of unused bits in the last byte, the data follows. */
public abstract class BitStringBase extends Asn1Primitive {
    public final byte[] contents;

    public BitStringBase(byte[] data, int padBits) {
        if (padBits < 0 || padBits > 7) {
            throw new IllegalArgumentException("pad bits cannot be greater than 7 or less than 0");
        }
        if (data.length == 0 && padBits != 0) {
            throw new IllegalArgumentException("if 'data' is empty, 'padBits' must be 0");
        }
        this.contents = new byte[data.length + 1];
        this.contents[0] = (byte) padBits;
        System.arraycopy(data, 0, this.contents, 1, data.length);
    }

    /** Contents already holding the pad count. */
    public BitStringBase(byte[] contents) {
        this.contents = contents;
    }

    @Override
    public boolean init(Asn1Primitive other) {
        return other instanceof BitStringBase && Arrays.equals(contents, ((BitStringBase) other).contents);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(contents);
    }
}
