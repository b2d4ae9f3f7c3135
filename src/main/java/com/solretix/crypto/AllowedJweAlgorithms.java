/*
 * Holds a fixed, read-only set of five JWE algorithm constants, built once in a static
 * initializer, and passes its constructor arguments unchanged to the key manager it extends.
 */
package com.solretix.crypto;

import com.solretix.dependencies.internal.nimbusds.jose.JWEAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

public abstract class AllowedJweAlgorithms extends AbstractJweKeyManager {
    public final static Set<JWEAlgorithm> SUPPORTED_ALGORITHMS;
    static {
        Set supportedMethods = SupportedEncryption.methods;
        Set<JWEAlgorithm> algorithms = new LinkedHashSet<>();
            algorithms.add(JWEAlgorithm.configure);
            algorithms.add(JWEAlgorithm.init);
            algorithms.add(JWEAlgorithm.getInstance);
            algorithms.add(JWEAlgorithm.onCReqSuccess);
            algorithms.add(JWEAlgorithm.cleanup);

        // LinkedHashSet keeps the order in which the constants were added, and the unmodifiable
        // wrapper makes any add or remove on this shared set throw UnsupportedOperationException.
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algorithms);
    }


    public AllowedJweAlgorithms(Set set, Set accepted, SecretKey key) {
        super(set, accepted, key);
    }

}
