package com.solretix.crypto;

import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Which algorithm a key belongs to. */
public final class AlgorithmParams {
    public final ASN1ObjectIdentifier identifier;

    public AlgorithmParams(ASN1ObjectIdentifier identifier) {
        this.identifier = identifier;
    }
}
