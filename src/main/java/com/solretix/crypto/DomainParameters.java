package com.solretix.crypto;

import java.math.BigInteger;

/** GOST R 34.10-94 domain parameters: prime p, prime order q dividing p - 1, generator a of order q. */
public final class DomainParameters extends KeyParams {
    public final BigInteger order;

    public DomainParameters(BigInteger prime, BigInteger order, BigInteger generator) {
        super(prime, generator);
        this.order = order;
    }
}
