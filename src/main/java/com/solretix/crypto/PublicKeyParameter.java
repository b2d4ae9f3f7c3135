package com.solretix.crypto;

import java.math.BigInteger;

/** The public value y = a^x mod p of a GOST 3410 key. */
public final class PublicKeyParameter extends AbstractByteValue {
    public final BigInteger value;

    public PublicKeyParameter(BigInteger value, DomainParameters parameters) {
        super(parameters, false);
        this.value = value;
    }
}
