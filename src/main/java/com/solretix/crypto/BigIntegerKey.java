/*
 * Wraps a BigInteger with key parameters, passing those parameters and true to AbstractByteValue.
 */
package com.solretix.crypto;

import java.math.BigInteger;

public final class BigIntegerKey extends AbstractByteValue {
    public final BigInteger value;

    public BigIntegerKey(BigInteger bigInteger, KeyParams keyParams) {
        super(keyParams, true);
        this.value = bigInteger;
    }
}
