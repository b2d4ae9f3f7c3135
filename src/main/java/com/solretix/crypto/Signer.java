package com.solretix.crypto;

import java.math.BigInteger;

/** A signature scheme whose signatures are pairs (r, s) of integers. */
public interface Signer {
    void init(boolean forSigning, CipherParameters param);

    BigInteger[] generateSignature(byte[] message);

    boolean verifySignature(BigInteger r, BigInteger s, byte[] message);

    /** The order of the group the signatures are computed in. */
    BigInteger getInstance();
}
