/*
 * A primitive value wrapping a byte array. It encodes the bytes under tag 20, sizes them through
 * OutputWriter.encodedLength, compares them by content, hashes them through Cloner.hashCode, and
 * renders text through AlgorithmNames.encode. value is null after construction and must be
 * assigned before any of these are called.
 */
package com.solretix.crypto;

import java.util.Arrays;

public final class OctetStringValue extends Asn1Primitive implements Encodable {
    public static final UniversalType typeTag = new UniversalType(20, OctetStringValue.class);

    public byte[] value;

    @Override
    public final int Cardinal(boolean z) {
        return OutputWriter.encodedLength(this.value.length, z);
    }

    @Override
    public final void configure(OutputWriter output, boolean z) {
        output.writeTagged(20, z, this.value);
    }

    @Override
    public final String Cardinal() {
        return AlgorithmNames.encode(this.value);
    }

    @Override
    public final boolean configure() {
        return false;
    }

    @Override
    public final int hashCode() {
        return Cloner.hashCode(this.value);
    }

    @Override
    public final boolean init(Asn1Primitive asn1Primitive) {
        if (!(asn1Primitive instanceof OctetStringValue)) {
            return false;
        }
        // Equal only to another OctetStringValue holding the same bytes in the same order;
        // Arrays.equals also treats two null arrays as equal.
        return Arrays.equals(this.value, ((OctetStringValue) asn1Primitive).value);
    }

    @Override
    public final String toString() {
        return AlgorithmNames.encode(this.value);
    }

    public OctetStringValue() {
        super(0);
    }
}
