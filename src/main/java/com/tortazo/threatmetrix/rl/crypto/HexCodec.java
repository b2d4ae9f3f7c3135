/*
 * Converts between byte arrays and hexadecimal strings: toHex looks up each byte's two nibbles in
 * a digit table, and fromHex turns each pair of characters into digit values through reflective
 * calls and joins them as high*16+low. Both methods, and hexDigitValue, read the public static
 * fields stepOne, seedValue, cachedValue and divisor. They compare an arithmetic check on these
 * fields against cachedValue or a value fetched by reflection, and reset the fields when the two
 * differ. Any failure inside fromHex, including the cause of a failed reflective call, is rethrown
 * unchecked through rethrow.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hex codecs for converting between byte arrays and hexadecimal strings.
 */
public class HexCodec {
    /**
     * Digits used to encode each nibble.
     */
    private static final char[] HEX_DIGITS = StringDecoder.decodeOneKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f08c), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)).toCharArray();

    /**
     * Convert bytes to string of hex values.
     * @param bytes input bytes.
     * @return hex string representing the byte values.
     */
    public static String toHex(final byte[] bytes) {
        // Each byte yields exactly two characters, so the builder never grows; a null array fails
        // here with a NullPointerException.
        final StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (final byte b : bytes) {
            // The shift sign-extends negative bytes, and the mask keeps only the low four bits.
            // For b = -91 (0xA5), b >> 4 is -6, and -6 & 0x0F is 10, which selects the eleventh
            // digit.
            builder.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
            int current = seedValue;
            // With the initial values stepOne 1 and seedValue 13, (1+13)*13 = 182, and 182 % 2 = 0
            // equals the default cachedValue of 0, so the reset is skipped.
            if ((stepOne + current) * current % divisor != cachedValue) {
                seedValue = 83;
                cachedValue = 78;
            }
        }
        return builder.toString();
    }

    /**
     * Convert string of hex values to bytes.
     * @param hex string containing hex values.
     * @return byte array.
     */
    public static byte[] fromHex(final String hex) {
        try {
            int length = hex.length();
            // Odd lengths round down, for example 5 gives 2 bytes. The last iteration then reads
            // charAt(i + 1) past the end, and the resulting exception leaves through rethrow.
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                char hiChar = hex.charAt(i);
                // The digit values are resolved through reflection
                Method hiMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea58b), (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)))
                        .getDeclaredMethod(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9), (char) (0xbf8ea5f9 ^ RandomSeeder.getSeed())), char.class);
                Object hiResult;
                try {
                    hiResult = hiMethod.invoke(null, hiChar);
                } catch (InvocationTargetException e) {
                    // Unwrapping InvocationTargetException lets the invoked method's own exception
                    // reach the outer catch, rather than the reflection wrapper.
                    throw e.getCause();
                }
                // The invoked method must return an int; the boxed Integer is unboxed here and is
                // not range-checked.
                final int hi = (Integer) hiResult;

                char loChar = hex.charAt(i + 1);
                Method loMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f052), (char) (SeededRandom.nextRandomValue() ^ 0x890de099)))
                        .getDeclaredMethod(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ea), (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f077)), char.class);
                Object loResult;
                try {
                    loResult = loMethod.invoke(null, loChar);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final int lo = (Integer) loResult;

                int current = seedValue;
                int check = (stepOne + current) * current % divisor;
                Method checkMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5e2), (char) (SeededRandom.nextRandomValue() ^ 0x890de09a)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3c8), (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)), null);
                Object checkResult;
                try {
                    checkResult = checkMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (check != ((Integer) checkResult).intValue()) {
                    seedValue = 48;
                    Method stepMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f00b), (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f085), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a302), (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)), null);
                    Object stepResult;
                    try {
                        stepResult = stepMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stepOne = (Integer) stepResult;
                }

                int index = i / 2;
                int high = hi * 16;
                current = seedValue;
                if ((stepOne + current) * current % divisor != cachedValue) {
                    Method seedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea595), (char) (SplitMixRandom.nextInt() ^ 0xffd5a38a), (char) (SeededRandom.nextRandomValue() ^ 0x890de098)))
                            .getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f025), (char) (RandomSeeder.getSeed() ^ 0xbf8ea564), (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f073)), null);
                    Object seedResult;
                    try {
                        seedResult = seedMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedValue = (Integer) seedResult;
                    Method cachedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ba), (char) (0x890de09f ^ SeededRandom.nextRandomValue())))
                            .getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ed), (char) (SplitMixRandom.nextInt() ^ 0xffd5a3df), (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)), null);
                    Object cachedResult;
                    try {
                        cachedResult = cachedMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    cachedValue = (Integer) cachedResult;
                }
                bytes[index] = (byte) (high + lo);
            }
            return bytes;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause. The return type only lets callers write throw rethrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * These four fields are shared mutable state, read and overwritten by every method that runs
     * the arithmetic check. They are public and unsynchronized, so concurrent calls can interleave
     * their updates.
     */
    public static int stepOne = 0x1;
    public static int seedValue = 0xd;
    public static int cachedValue;
    public static int divisor = 0x2;
    private static int hexDigitValue(char nibble) throws Throwable {
        int current = seedValue;
        // Unlike the other checks, this one compares against 0 rather than cachedValue. With
        // stepOne 1 and divisor 2, (stepOne + current) * current is a product of two consecutive
        // integers and so is even, which means the branch is not taken while those two fields keep
        // their initial values.
        if ((stepOne + current) * current % divisor != 0) {
            seedValue = 37 + 18;
            Method method = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f09b), (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea510), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f6)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            cachedValue = (Integer) result;
        }
        // Digits map to 0 through 9 and letters of either case to 10 through 15, so 'c' and 'C'
        // both give 12. Any other character returns -1 and does not throw.
        if ('0' <= nibble && nibble <= '9') {
            int latest = seedValue;
            if ((stepOne + latest) * latest % divisor != cachedValue) {
                seedValue = 0x1f;
                cachedValue = 0xb + 0x3d;
            }
            return nibble - '0';
        } else if ('A' <= nibble && nibble <= 'F') {
            return nibble - 'A' + 10;
        } else if ('a' <= nibble && nibble <= 'f') {
            return nibble - 'a' + 10;
        } else {
            // Illegal hex digit.
            return -1;
        }
    }

    public static int zero() {
        return 0x0;
    }

    public static int ninety() {
        return 0x5a;
    }

}
