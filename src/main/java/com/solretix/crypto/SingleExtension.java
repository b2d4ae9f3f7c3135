package com.solretix.crypto;

/** One byte string encoded as an OCTET STRING. */
public final class SingleExtension extends ValidatedNode {
    public final byte[] value;

    public SingleExtension(byte[] value) {
        this.value = value;
    }

    @Override
    public Asn1Primitive onValidated() {
        return new DerOctetString(value, 0);
    }
}
