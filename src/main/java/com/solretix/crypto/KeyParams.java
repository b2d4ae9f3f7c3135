package com.solretix.crypto;

import java.math.BigInteger;

/** Group parameters of a discrete-log key: the modulus p and the generator g. */
public class KeyParams {
    public final BigInteger prime;
    public final BigInteger generator;

    public KeyParams(BigInteger prime, BigInteger generator) {
        this.prime = prime;
        this.generator = generator;
    }
}
