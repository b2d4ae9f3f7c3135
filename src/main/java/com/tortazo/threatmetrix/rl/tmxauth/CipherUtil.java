/*
 * Encrypts or decrypts whole byte arrays, or wraps an InputStream for decryption, through
 * javax.crypto Cipher with a caller-supplied key and IV. Algorithm and transformation names are
 * built at run time by StringDecoder from characters made by XORing constants with values from the
 * generator classes. Each method also looks up and invokes no-argument static methods by
 * reflection, does modular arithmetic on the shared static fields state, offset, modulus and
 * checksum, and rewrites those fields when a comparison fails. Every failure is rethrown unchanged
 * through sneakyThrow, so callers can receive exception types their signatures do not declare.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    /**
     * Divisor for most of the parity checks below; at 2, each check reduces to whether a product
     * is even or odd.
     */
    public static int modulus = 2;
    /**
     * Starting state; with offset 1, (1 + 55) * 55 = 3080 and 3080 % 2 = 0, which matches the
     * initial checksum.
     */
    public static int state = 55;
    /**
     * Because modulus is 2, an odd offset makes offset + s and s differ in parity, so (offset + s)
     * * s is always even and leaves remainder 0. Int overflow keeps parity, so this holds for any
     * s.
     */
    public static int offset = 1;
    /**
     * Starts at 0 by Java default until a branch assigns 72, 49 or a reflectively obtained value;
     * any nonzero value makes the modulus-2 checks fail.
     */
    public static int checksum;

    /**
     * Constant accessors with no parameters, the same static no-argument shape that every
     * reflective getMethod lookup in this class requests.
     */
    public static int zeroValue() {
        return 0;
    }

    public static int twoValue() {
        return 2;
    }

    public static int oneValue() {
        return 1;
    }

    public static int twentyNineValue() {
        return 29;
    }

    // The reflective checks below only update the static counters; they do not affect the cipher result.
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        try {
            // The IV spec is built before anything else, so a null IV fails here before any
            // counter or cipher work happens.
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // The key bytes are paired with an algorithm name decoded at run time; an empty or
            // null key array is rejected by SecretKeySpec and leaves through the outer catch.
            SecretKeySpec keySpec = new SecretKeySpec(key,
                    StringDecoder.decode("", (char) (XorShiftRandom.nextSeed() ^ 0x8da1969),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb04),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)));
            // The state is read before the reflective call so the comparison below mixes this
            // value with whatever state holds afterwards.
            int currentState = state;
            Method method = Class.forName(StringDecoder.decodeShort("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ec), (char) (SeedGenerator.getSeed() ^ 0xa29fbb61)))
                    .getMethod(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85815),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858f1),
                    (char) (0xfeb85872 ^ RandomStateGenerator.nextValue())), (Class<?>[]) null);
            Object result;
            try {
                // Passing null as the target means the looked-up method must be static; the catch
                // unwraps InvocationTargetException so the target's own exception reaches
                // sneakyThrow.
                result = method.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // For example, a returned 1 with state 55 gives (1 + 55) * 55 = 3080, and 3080 % 2 = 0
            // equals checksum 0, so the branch is skipped. A returned 0 gives 3025 % 2 = 1 and
            // enters it.
            if ((((Integer) result).intValue() + currentState) * state % modulus != checksum) {
                Method stateMethod = Class.forName(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbf5),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583d),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)))
                        .getMethod(StringDecoder.decodeShort("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1951),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)), (Class<?>[]) null);
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The cast fails with ClassCastException if the reflective result is not an
                // Integer; that exception also goes out through sneakyThrow.
                state = (Integer) stateValue;
                checksum = 72;
            }
            Cipher localCipher = Cipher.getInstance(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c3),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b940), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)));
            // The cipher is initialised before the second check, so a bad key or IV stops the call
            // before state and checksum can change again.
            localCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            int nextState = state;
            // With offset 1 the left side is always 0, so this branch runs exactly when checksum
            // is nonzero, for example after the 72 set above.
            if ((offset + nextState) * nextState % modulus != checksum) {
                Method stateMethod = Class.forName(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1958),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1961),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6f)))
                        .getMethod(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9d2),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19b2),
                        (char) (0xa29fbb6f ^ SeedGenerator.getSeed())), (Class<?>[]) null);
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateValue;
                checksum = 49;
            }
            // The whole input is processed in one doFinal call, padding included, so the output
            // length follows the transformation's block rules.
            return localCipher.doFinal(data);
        } catch (Throwable thrown) {
            // Catching Throwable also covers reflection failures such as a class or method that
            // cannot be found, which are rethrown as they are.
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key,
                    StringDecoder.decodeShort("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb85850),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587d)));
            // The cipher is created here but only initialised after both checks, so checksum and
            // state may change even when init later fails.
            Cipher localCipher = Cipher.getInstance(StringDecoder.decode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b92c), (char) (SeedGenerator.getSeed() ^ 0xa29fbbd7),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)));
            int currentState = state;
            // Computed before the reflective call, so it uses the state that held on entry.
            int product = (offset + currentState) * currentState;
            Method method = Class.forName(StringDecoder.decodeShort("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb36),
                    (char) (0xfeb8587d ^ RandomStateGenerator.nextValue())))
                    .getMethod(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858b0),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)), (Class<?>[]) null);
            Object result;
            try {
                result = method.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflective result is the divisor here; if it is 0 the modulo throws
            // ArithmeticException, which leaves unchanged through sneakyThrow.
            if (product % ((Integer) result).intValue() != checksum) {
                // State is set before the lookup so the next check sees 53: (1 + 53) * 53 = 2862,
                // which is even, so that check passes only when the new checksum is 0.
                state = 53;
                Method checksumMethod = Class.forName(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b90d),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583e),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)))
                        .getMethod(StringDecoder.decodeShort("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9e5),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)), (Class<?>[]) null);
                Object checksumValue;
                try {
                    checksumValue = checksumMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checksum = (Integer) checksumValue;
            }
            int nextState = state;
            if ((offset + nextState) * nextState % modulus != checksum) {
                // Same pattern with 54: (1 + 54) * 54 = 2970, again even under an odd offset.
                state = 54;
                Method checksumMethod = Class.forName(StringDecoder.decodeShort("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbe5),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)))
                        .getMethod(StringDecoder.decodeShort("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb45),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)), (Class<?>[]) null);
                Object checksumValue;
                try {
                    checksumValue = checksumMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checksum = (Integer) checksumValue;
            }
            // Decryption mode uses the same key and IV handling as encryption; a wrong key usually
            // surfaces as BadPaddingException from doFinal.
            localCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return localCipher.doFinal(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static InputStream openDecryptingStream(InputStream stream, byte[] key, byte[] iv) throws IOException {
        try {
            IvParameterSpec ivSpec;
            SecretKeySpec keySpec;
            char firstChar;
            int seed;
            // Failures while building the specs are turned into IOException carrying only the
            // message, so the original cause is not chained.
            try {
                ivSpec = new IvParameterSpec(iv);
                keySpec = new SecretKeySpec(key,
                        StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb1f),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1939),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)));
                // The first two characters of the transformation name are computed here and held
                // until the cipher is created, so the generator calls happen in this fixed order
                // relative to the later lookups.
                firstChar = (char) (RandomStateGenerator.nextValue() ^ 0xfeb85892);
                seed = XorShiftRandom.nextSeed();
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
            // XOR of the captured seed; it supplies the second character of the transformation
            // name.
            int secondChar = seed ^ 0x8da1997;
            int currentState = state;
            int product = (offset + currentState) * currentState;
            Method divisorMethod = Class.forName(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858e4),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85819),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)))
                    .getMethod(StringDecoder.decode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c4),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b940),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c)), (Class<?>[]) null);
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A reflective divisor of 0 makes this throw ArithmeticException, which the outer
            // catch rethrows rather than wrapping in IOException.
            int remainder = product % ((Integer) divisor).intValue();
            Method expectedMethod = Class.forName(StringDecoder.decodeShort("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b957),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb60)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb36),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbbd7),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871)), (Class<?>[]) null);
            Object expected;
            try {
                expected = expectedMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On mismatch both state and offset are replaced from reflective calls, in that order;
            // the offset change alters the parity check further down.
            if (remainder != ((Integer) expected).intValue()) {
                Method stateMethod = Class.forName(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b911),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9db),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb69)))
                        .getMethod(StringDecoder.decodeShort("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbec),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)), (Class<?>[]) null);
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateValue;
                Method offsetMethod = Class.forName(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb94),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ca),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)))
                        .getMethod(StringDecoder.decodeShort("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1948),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)), (Class<?>[]) null);
                Object offsetValue;
                try {
                    offsetValue = offsetMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                offset = (Integer) offsetValue;
            }
            char second = (char) secondChar;
            Cipher localCipher;
            try {
                // Only failures of getInstance itself are wrapped in IOException; the decoded name
                // comes from the characters prepared earlier.
                localCipher = Cipher.getInstance(StringDecoder.decode("",
                        firstChar, second, (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)));
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
            Method valueMethod = Class.forName(StringDecoder.decode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b905),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858b4),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)))
                    .getMethod(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da191f),
                    (char) (0x8da1997 ^ XorShiftRandom.nextSeed()),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)), (Class<?>[]) null);
            Object value;
            try {
                value = valueMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) value;
            // With an odd offset this product is always even and the branch is skipped. With an
            // even offset and an odd value, for example offset 2 and value 3 giving 5 * 3 = 15, it
            // runs and sets offset to the odd 93.
            if ((offset + intValue) * intValue % modulus != 0) {
                state = 5;
                offset = 93;
            }
            try {
                localCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                // The source stream is wrapped with the initialised cipher and handed back unread;
                // the caller owns and must close the returned stream.
                return new EncryptedInputStream(stream, localCipher);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
        } catch (Throwable thrown) {
            // IOException from the inner blocks and reflection or arithmetic failures all pass
            // through here unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op at run time, and the RuntimeException return type
        // lets callers write throw sneakyThrow(...) so the compiler treats the call as ending the
        // method.
        throw (T) thrown;
    }
}
