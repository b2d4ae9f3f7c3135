/*
 * Signs and verifies with GOST 3410-style discrete-log arithmetic over DomainParameters, which
 * hold a prime p, an order q and a generator g. init must run first: it stores the key and, for
 * signing, the random source that generateSignature draws from. verifySignature and getInstance
 * read the same stored key.
 */
package com.solretix.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class SignerEngine
    implements Signer
{

    public AbstractByteValue     keyParameters;
    public SecureRandom random;

    public SignerEngine()
    {
    }

    @Override
    public final void init(
        boolean                 forSigning,
        CipherParameters     param)
    {

        AbstractByteValue      k;

        // Signing takes a PrivateKeyParameter, optionally wrapped in ParametersWithRandom to
        // supply the random source; verifying takes a PublicKeyParameter. A parameter of any other
        // type ends in a ClassCastException.
        if (forSigning)
        {
            if (param instanceof ParametersWithRandom)
            {
                ParametersWithRandom    rParam = (ParametersWithRandom) param;

                this.random = rParam.random;

                param = rParam.parameters;
            }
            else
            {
                this.random = RandomSource.newRandom();
            }

            k = (PrivateKeyParameter) param;
        }
        else
        {
            k = (PublicKeyParameter) param;
        }

        this.keyParameters = k;

        AbstractByteValue key = keyParameters;

        DomainParameters desParams = (DomainParameters) key.parameters;

        desParams.prime.bitLength();

        KeyPurpose purpose = KeyPurpose.AGREEMENT;

        new AlgorithmEngine("GOST3410", key);

        RandomSource.initialize();
    }

    @Override
    public final BigInteger[] generateSignature(
        byte[]  message)
    {
        message = Cloner.clone(message);
        BigInteger  r, s;

        BigInteger  e = new BigInteger(1, message);
        BigInteger  k;
        BigInteger  q;
        DomainParameters   GOST3410Parameters = (DomainParameters) keyParameters.parameters;

        // Draws random values of q's bit length and retries until one is below q, so k falls
        // between 0 and q-1.
        do
        {
            q = GOST3410Parameters.order;
            k = BigIntegerUtil.createRandomBigInteger(q.bitLength(), random);
        }
        while (k.compareTo(q) >= 0);

        r = GOST3410Parameters.generator.modPow(k, GOST3410Parameters.prime).mod(q);
        // Example with p=23, q=11, g=2, private value 3, k=4 and message value 5: r = (2^4 mod 23)
        // mod 11 = 5, and s = (4*5 + 3*5) mod 11 = 2.
        s = k.multiply(e).add(((PrivateKeyParameter) keyParameters).value.multiply(r)).mod(q);

        BigInteger[]  res = new BigInteger[2];
        res[0] = r;
        res[1] = s;
        return res;
    }

    @Override
    public final boolean verifySignature(
        BigInteger    r,
        BigInteger    s,
        byte[]             message)
    {
        message = Cloner.clone(message);
        BigInteger  e = new BigInteger(1, message);
        DomainParameters   GOST3410Parameters = (DomainParameters) keyParameters.parameters;
        BigInteger  zero = BigInteger.valueOf(0L);

        // Any r or s outside 1 to q-1 is rejected at once with false.
        if (zero.compareTo(r) < 0)
        {
            BigInteger  q = GOST3410Parameters.order;
            BigInteger  p = GOST3410Parameters.prime;

            if (q.compareTo(r) > 0 && zero.compareTo(s) < 0 && q.compareTo(s) > 0)
            {
                // v is the inverse of e mod q by Fermat's rule, since q is prime. Continuing the
                // example with public value 8: v = 5^9 mod 11 = 9, z1 = 2*9 mod 11 = 7, z2 = 6*9
                // mod 11 = 10, and (2^7 * 8^10 mod 23) mod 11 = 5, which matches r.
                BigInteger  v = e.modPow(q.subtract(new BigInteger("2")), q);
                BigInteger  z1 = s.multiply(v).mod(q);
                BigInteger  z2 = q.subtract(r).multiply(v).mod(q);
                return GOST3410Parameters.generator.modPow(z1, p).multiply(((PublicKeyParameter) keyParameters).value.modPow(z2, p)).mod(p).mod(q)
                        .equals(r);
            }
        }

        return false;
    }

    /**
     * Returns q from the key stored by init.
     */
    @Override
    public final BigInteger getInstance()
    {
        DomainParameters   GOST3410Parameters = (DomainParameters) keyParameters.parameters;
        return GOST3410Parameters.order;
    }

    public SignerEngine(int i)
    {
    }
}
