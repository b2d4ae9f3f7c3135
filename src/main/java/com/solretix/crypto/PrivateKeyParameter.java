package com.solretix.crypto;

import java.math.BigInteger;

/** The private value x, 0 < x < q, of a GOST 3410 key. */
public final class PrivateKeyParameter extends AbstractByteValue {
    public final BigInteger value;

    public PrivateKeyParameter(BigInteger value, DomainParameters parameters) {
        super(parameters, true);
        this.value = value;
    }
}
