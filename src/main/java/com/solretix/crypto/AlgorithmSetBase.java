package com.solretix.crypto;

import java.util.Collections;
import java.util.Set;

/** A JWS signer or verifier: the algorithms it supports. */
public abstract class AlgorithmSetBase {
    public final Set supportedAlgorithms;

    public AlgorithmSetBase(Set algorithms) {
        if (algorithms == null) {
            throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
        }
        this.supportedAlgorithms = Collections.unmodifiableSet(algorithms);
    }
}
