package com.solretix.crypto;

/** Two byte strings encoded together as a SEQUENCE of two OCTET STRINGs. */
public final class AlgorithmPair extends ValidatedNode {
    public final byte[] first;
    public final byte[] second;

    public AlgorithmPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Asn1Primitive onValidated() {
        ObjectList list = new ObjectList(2);
        list.add(new DerOctetString(first, 0));
        list.add(new DerOctetString(second, 0));
        return new DerSequence(list, 0);
    }
}
