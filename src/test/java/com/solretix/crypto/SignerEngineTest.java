package com.solretix.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.junit.Test;

public class SignerEngineTest {

    /** Small GOST 3410 parameters: q prime, p = kq + 1 prime, a of order q. */
    private static DomainParameters parameters(SecureRandom random) {
        BigInteger q = BigInteger.probablePrime(160, random);
        BigInteger k = BigInteger.valueOf(2);
        while (!q.multiply(k).add(BigInteger.ONE).isProbablePrime(40)) {
            k = k.add(BigInteger.valueOf(2));
        }
        BigInteger p = q.multiply(k).add(BigInteger.ONE);
        BigInteger a;
        BigInteger h = BigInteger.valueOf(2);
        do {
            a = h.modPow(k, p);
            h = h.add(BigInteger.ONE);
        } while (a.equals(BigInteger.ONE));
        return new DomainParameters(p, q, a);
    }

    @Test
    public void signsAndVerifiesOnlyTheSameMessage() {
        SecureRandom random = new SecureRandom();
        DomainParameters params = parameters(random);
        BigInteger x = new BigInteger(150, random).add(BigInteger.ONE);
        BigInteger y = params.generator.modPow(x, params.prime);
        byte[] message = "pay 10.00".getBytes();

        SignerEngine signer = new SignerEngine();
        signer.init(true, new ParametersWithRandom(new PrivateKeyParameter(x, params), random));
        BigInteger[] signature = signer.generateSignature(message);
        assertEquals(params.order, signer.getInstance());

        SignerEngine verifier = new SignerEngine();
        verifier.init(false, new PublicKeyParameter(y, params));
        assertTrue(verifier.verifySignature(signature[0], signature[1], message));
        assertFalse(verifier.verifySignature(signature[0], signature[1], "pay 99.00".getBytes()));
        assertFalse(verifier.verifySignature(BigInteger.ZERO, signature[1], message));
        assertFalse(verifier.verifySignature(signature[0], params.order, message));
    }

    @Test
    public void randomKsAreNonZeroAndBelowTheModulus() {
        RandomBigIntegerGenerator generator = new RandomBigIntegerGenerator();
        BigInteger n = BigInteger.valueOf(5);
        generator.init(n, new SecureRandom());
        for (int i = 0; i < 50; i++) {
            BigInteger k = generator.generate();
            assertTrue(k.signum() > 0 && k.compareTo(n) < 0);
        }
        assertFalse(generator.isDeterministic());
    }
}
