/*
 * Builds an ASN.1 DER sequence from the public fields when validated, choosing one of two layouts
 * by the mode fixed at construction. Both layouts start with the version integer and keyId octet
 * string and contain digest and payload octet strings. They differ in where the optional
 * extensions element goes and which type it must have.
 */
package com.solretix.crypto;

public final class SequenceBuilder extends ValidatedNode {
    public int version;
    public byte[] keyId;
    public byte[] digest;
    public byte[] payload;
    public ValidatedNode extensions;
    public final int mode;

    public SequenceBuilder(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final Asn1Primitive onValidated() {
        // Mode 0 puts an AlgorithmPair between keyId and digest; every other mode appends a
        // SingleExtension after payload.
        switch (this.mode) {
            case 0:
                ObjectList objectList = new ObjectList();
                objectList.add(new Asn1Integer(this.version));
                objectList.add(new DerOctetString(this.keyId, 0));
                // A null extensions field skips the element; any non-null extensions that is not
                // an AlgorithmPair makes this cast throw ClassCastException.
                AlgorithmPair algorithmPair = (AlgorithmPair) this.extensions;
                if (algorithmPair != null) {
                    // Both parts are cloned into a new pair instead of adding the stored node.
                    objectList.add(new AlgorithmPair(Cloner.clone(algorithmPair.first), Cloner.clone(algorithmPair.second)));
                }
                objectList.add(new DerOctetString(this.digest, 0));
                objectList.add(new DerOctetString(this.payload, 0));
                DerSequence derSequence = new DerSequence(objectList, 0);
                derSequence.encodedLength = -1;
                return derSequence;
            default:
                ObjectList objectList2 = new ObjectList();
                objectList2.add(new Asn1Integer(this.version));
                objectList2.add(new DerOctetString(this.keyId, 0));
                objectList2.add(new DerOctetString(this.digest, 0));
                objectList2.add(new DerOctetString(this.payload, 0));
                // As in mode 0, null skips the element, and any other node type makes the cast
                // throw.
                SingleExtension singleExtension = (SingleExtension) this.extensions;
                if (singleExtension != null) {
                    // Wraps the stored value in a new SingleExtension instead of reusing the
                    // stored node.
                    objectList2.add(new SingleExtension(singleExtension.value));
                }
                DerSequence derSequence2 = new DerSequence(objectList2, 0);
                derSequence2.encodedLength = -1;
                return derSequence2;
        }
    }
}
