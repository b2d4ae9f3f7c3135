package com.solretix.crypto;

import java.util.Collections;
import java.util.Set;

import javax.crypto.SecretKey;

/**
 * A JWE encrypter or decrypter: the key-management algorithms and content-encryption methods it
 * supports, and the content key it uses (null to make one per message).
 */
public abstract class AbstractJweKeyManager {
    public final Set supportedAlgorithms;
    public final Set supportedMethods;
    public final SecretKey contentKey;

    public AbstractJweKeyManager(Set algorithms, Set methods, SecretKey contentKey) {
        if (algorithms == null) {
            throw new IllegalArgumentException("The supported JWE algorithm set must not be null");
        }
        if (methods == null) {
            throw new IllegalArgumentException("The supported encryption methods must not be null");
        }
        this.supportedAlgorithms = Collections.unmodifiableSet(algorithms);
        this.supportedMethods = Collections.unmodifiableSet(methods);
        this.contentKey = contentKey;
    }
}
