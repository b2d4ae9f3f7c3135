/*
 * Draws random BigIntegers from 1 to modulus - 1 out of a SecureRandom by retrying rejected
 * candidates. init() must be called before generate() to set the modulus and random source.
 */
package com.solretix.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class RandomBigIntegerGenerator implements RandomGenerator {
    public static final BigInteger ZERO = BigInteger.valueOf(0);
    public BigInteger modulus;
    public SecureRandom random;

    public RandomBigIntegerGenerator() {}

    @Override
    public final BigInteger generate() {
        int bitLength = this.modulus.bitLength();
        BigInteger createRandomBigInteger;
        // Each try draws with the modulus's bit length and is rejected when zero or at least the
        // modulus; for modulus 10 the bit length is 4, and only results 1 to 9 are kept.
        do {
            createRandomBigInteger = BigIntegerUtil.createRandomBigInteger(bitLength, this.random);
        } while (createRandomBigInteger.equals(ZERO) || createRandomBigInteger.compareTo(this.modulus) >= 0);
        return createRandomBigInteger;
    }

    @Override
    public final void initWithParams(BigInteger first, BigInteger second, byte[] data) {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public final void init(BigInteger modulus, SecureRandom random) {
        this.modulus = modulus;
        this.random = random;
    }

    @Override
    public final boolean isDeterministic() {
        return false;
    }

    public RandomBigIntegerGenerator(int i) {}
}
