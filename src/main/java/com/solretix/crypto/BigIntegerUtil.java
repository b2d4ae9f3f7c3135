package com.solretix.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class BigIntegerUtil {
    private BigIntegerUtil() {
    }

    /** A uniformly random non-negative integer below 2^bitLength. */
    public static BigInteger createRandomBigInteger(int bitLength, SecureRandom random) {
        return new BigInteger(bitLength, random);
    }
}
