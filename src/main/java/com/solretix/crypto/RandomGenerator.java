package com.solretix.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Produces the per-signature secret k of a discrete-log signature. */
public interface RandomGenerator {
    BigInteger generate();

    void initWithParams(BigInteger n, BigInteger d, byte[] message);

    void init(BigInteger n, SecureRandom random);

    boolean isDeterministic();
}
