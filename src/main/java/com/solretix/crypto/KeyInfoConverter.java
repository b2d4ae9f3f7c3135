package com.solretix.crypto;

import com.solretix.dependencies.internal.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/** PKCS#8 structures to key values. */
public final class KeyInfoConverter {
    private KeyInfoConverter() {
    }

    public static AbstractByteValue createKey(PrivateKeyInfo info) {
        return new KeyMaterial(Cloner.clone(info.privateKey), new AlgorithmParams(info.algorithm));
    }
}
