/*
 * Creates signing key pairs through a named key store provider and reports whether a private key
 * is held in secure hardware. generateKeyPair builds a KeyGenParameterSpec from the alias,
 * certificate fields and options, and generates the pair. When asked, it passes the private key to
 * isKeyInSecureHardware and returns null if that check fails. Both methods require
 * AuthFeatureFlags.enabledFlag and run some steps only when AuthFeatureFlags.retryCount is high
 * enough. Failures from the provider calls are logged through Logger2 and returned as false or
 * null instead of being thrown.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import com.tortazo.threatmetrix.rl.tmxprofiling.Logger2;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class SecureKeyHelper {
    public static int seedOne = 1;
    public static int seedTwo;
    public static int modulus;
    public static int remainder;
    /**
     * Set once in the static block from Logger2.tagFor and used as the tag for every log call in
     * this class.
     */
    private static final String LOG_TAG;

    static {
        modulus = 28;
        seedTwo = 2;
        String tag = Logger2.tagFor(SecureKeyHelper.class);
        int currentModulus = modulus;
        // With seedOne at 1 the product is 29 * 28 = 812, which leaves 0 when divided by 2, so
        // modulus stays 28 and remainder keeps its default 0.
        if ((seedOne + currentModulus) * currentModulus % divisor() != 0) {
            modulus = 26;
            remainder = 56;
        }
        LOG_TAG = tag;
    }

    private SecureKeyHelper() {
    }

    public static int stepValue() {
        return 47;
    }

    public static int divisor() {
        return 2;
    }

    /**
     * Returns true only when the flag is on, the key is non-null, retryCount is at least 23, and
     * the KeyInfo from the given provider reports hardware backing; every other outcome, including
     * an exception during the lookup, yields false.
     */
    public static boolean isKeyInSecureHardware(PrivateKey privateKey, String androidKeyStore) {
        if (!AuthFeatureFlags.enabledFlag) {
            Logger2.logger.debug(LOG_TAG, StringDecoder.decodeByCode("", (char) (XorShiftRandom.nextSeed() ^ 0x8da19ea), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)));
            return false;
        }
        if (privateKey == null) {
            return false;
        }
        if (AuthFeatureFlags.retryCount >= 23) {
            try {
                // KeyFactory is looked up by the key's own algorithm under the caller's provider
                // name, and the resulting KeyInfo is read twice: once for the log line and once
                // for the result.
                KeyInfo keySpec = KeyFactory.getInstance(privateKey.getAlgorithm(), androidKeyStore).getKeySpec(privateKey, KeyInfo.class);
                Logger2.logger.debug(LOG_TAG, StringDecoder.decodeByCode("", (char) (RandomSeedSource.getSeed() ^ 0x57a7b906), (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)) + keySpec.isInsideSecureHardware());
                return keySpec.isInsideSecureHardware();
            } catch (NoSuchAlgorithmException e) {
                String logTag = LOG_TAG;
                String message = StringDecoder.decodeByCode("", (char) (RandomSeedSource.getSeed() ^ 0x57a7b938), (char) (RandomSeedSource.getSeed() ^ 0x57a7b975));
                int currentModulus = modulus;
                // (1 + modulus) * modulus multiplies consecutive integers and is always even, so
                // while seedOne is 1, seedTwo is 2 and remainder is 0, the counters stay
                // unchanged.
                if ((seedOne + currentModulus) * currentModulus % seedTwo != remainder) {
                    modulus = 59;
                    remainder = 73;
                }
                Logger2.logger.warn(logTag, message, e.toString());
                return false;
            } catch (NoSuchProviderException | InvalidKeySpecException e2) {
                Logger2.info(LOG_TAG, StringDecoder.decodeWithTable("", (char) (XorShiftRandom.nextSeed() ^ 0x8da19eb), (char) (RandomSeedSource.getSeed() ^ 0x57a7b925), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)), e2.toString());
                return false;
            } catch (Throwable e) {
                String logTag = LOG_TAG;
                String message = StringDecoder.decodeByCode("", (char) (RandomSeedSource.getSeed() ^ 0x57a7b9eb), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874));
                Logger2.error(logTag, message, e.toString());
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the new pair, or null when the flag is off, KeyChain does not support the algorithm,
     * a requested hardware check fails, or any step inside the try throws.
     */
    public static KeyPair generateKeyPair(String algorithmUsed,
            String androidKeyStore,
            String tokenAlias,
            String certificateIssuer,
            BigInteger certificateSerialNumber,
            Calendar certificateStartDate,
            Calendar certificateEndDate,
            boolean authorisationRequired,
            boolean checkSecureHardware, byte[] attestationChallenge) {

        if (!AuthFeatureFlags.enabledFlag) {
            Logger2.logger.debug(LOG_TAG, StringDecoder.decodeWithTable("", (char) (SeedGenerator.getSeed() ^ 0xa29fbb8d), (char) (SeedGenerator.getSeed() ^ 0xa29fbb32), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)));
            return null;
        }
        // This check runs before any provider lookup, so an unsupported algorithm returns null
        // without logging.
        if (!KeyChain.isKeyAlgorithmSupported(algorithmUsed)) {
            return null;
        }
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithmUsed, androidKeyStore);
            // The key is limited to signing, and the certificate subject is a fixed decoded prefix
            // followed by certificateIssuer. A null start or end date throws NullPointerException
            // here, and the Throwable branch logs it before null is returned.
            KeyGenParameterSpec.Builder specBuilder =
                    new KeyGenParameterSpec.Builder(tokenAlias, KeyProperties.PURPOSE_SIGN).
                            setDigests(StringDecoder.decodeWithTable("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb85836), (char) (XorShiftRandom.nextSeed() ^ 0x8da1908), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c))).
                            setCertificateSerialNumber(certificateSerialNumber).
                            setCertificateSubject(new X500Principal(StringDecoder.decodeByCode("", (char) (SeedGenerator.getSeed() ^ 0xa29fbb53), (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)) + certificateIssuer)).
                            setCertificateNotBefore(certificateStartDate.getTime()).
                            setCertificateNotAfter(certificateEndDate.getTime());

            // The attestation challenge is applied only when retryCount is at least 24, one higher
            // than the threshold isKeyInSecureHardware uses.
            if (AuthFeatureFlags.retryCount >= 24) {
                KeyAttestationHelper.applyAttestationChallenge(specBuilder, attestationChallenge);
            }

            // Signature padding is set only when algorithmUsed equals one specific decoded
            // algorithm name, so other algorithms get no padding setting.
            if (StringDecoder.decodeByCode("", (char) (SeedGenerator.getSeed() ^ 0xa29fbb38), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)).equals(algorithmUsed)) {
                specBuilder.setSignaturePaddings(StringDecoder.decodeWithTable("", (char) (XorShiftRandom.nextSeed() ^ 0x8da19b0), (char) (SeedGenerator.getSeed() ^ 0xa29fbb73), (char) (RandomSeedSource.getSeed() ^ 0x57a7b976)));
            }
            // When authorisation is required, each use of the key needs a user authentication
            // within the previous 60 seconds.
            if (authorisationRequired) {
                specBuilder.setUserAuthenticationRequired(true);
                specBuilder.setUserAuthenticationValidityDurationSeconds(60);
            }

            keyPairGenerator.initialize(specBuilder.build());
            KeyPair keyPair = keyPairGenerator.generateKeyPair();

            // A null pair is returned as it is. The hardware check runs only when
            // checkSecureHardware is set, using the same provider name, and a failed check
            // discards the pair by returning null.
            if (keyPair != null && checkSecureHardware && !isKeyInSecureHardware(keyPair.getPrivate(), androidKeyStore)) {
                return null;
            }
            return keyPair;
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException providerException) {
            // Each loop ends at once by throwing NegativeArraySizeException.
            try {
                while (true) {
                    int[] buffer = new int[-1];
                }
            } catch (Exception ex2) {
                // The three catches set modulus to 47, then 95, then 47 again, so modulus is 47 by
                // the time the provider error is logged.
                modulus = stepValue();
                try {
                    while (true) {
                        int[] buffer = new int[-1];
                    }
                } catch (Exception ex3) {
                    modulus = 95;
                    try {
                        while (true) {
                            int[] buffer = new int[-1];
                        }
                    } catch (Exception ex4) {
                        modulus = stepValue();
                        Logger2.info(LOG_TAG, StringDecoder.decodeByCode("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb85882), (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a)), providerException.toString());
                    }
                }
            }
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            Logger2.logger.error(LOG_TAG, StringDecoder.decodeByCode("", (char) (SeedGenerator.getSeed() ^ 0xa29fbbae), (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)), noSuchAlgorithmException.toString());
        } catch (Throwable e) {
            String logTag = LOG_TAG;
            String message = StringDecoder.decodeWithTable("", (char) (RandomSeedSource.getSeed() ^ 0x57a7b967), (char) (SeedGenerator.getSeed() ^ 0xa29fbbf8), (char) (RandomSeedSource.getSeed() ^ 0x57a7b972));
            Logger2.error(logTag, message, e.toString());
        }

        // Every catch branch falls through to this line, so each failure ends as null.
        return null;
    }
}
