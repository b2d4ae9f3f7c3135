package com.solretix.crypto;

import com.solretix.dependencies.internal.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/** Key values to PKCS#8 structures. */
public final class PrivateKeyEncoder {
    private PrivateKeyEncoder() {
    }

    /** attributes may be null. */
    public static PrivateKeyInfo createPrivateKeyInfo(KeyMaterial key, AlgorithmIdentifier attributes) {
        return new PrivateKeyInfo(((AlgorithmParams) key.parameters).identifier, key.keyData, attributes);
    }
}
