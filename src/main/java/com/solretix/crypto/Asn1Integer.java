package com.solretix.crypto;

import java.math.BigInteger;
import java.util.Arrays;

/** An ASN.1 INTEGER (tag 2): minimal two's-complement, big-endian. */
public final class Asn1Integer extends Asn1Primitive {
    public final byte[] bytes;

    public Asn1Integer(long value) {
        this(BigInteger.valueOf(value));
    }

    public Asn1Integer(BigInteger value) {
        this.bytes = value.toByteArray();
    }

    public BigInteger getValue() {
        return new BigInteger(bytes);
    }

    @Override
    public int Cardinal(boolean withTag) {
        return OutputWriter.encodedLength(bytes.length, withTag);
    }

    @Override
    public void configure(OutputWriter out, boolean withTag) {
        out.writeTagged(2, withTag, bytes);
    }

    @Override
    public boolean configure() {
        return false;
    }

    @Override
    public boolean init(Asn1Primitive other) {
        return other instanceof Asn1Integer && Arrays.equals(bytes, ((Asn1Integer) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
