package com.solretix.crypto;

/** Anything that has an ASN.1 form. */
public interface Element {
    /** The ASN.1 primitive this element encodes as. */
    Asn1Primitive onValidated();
}
