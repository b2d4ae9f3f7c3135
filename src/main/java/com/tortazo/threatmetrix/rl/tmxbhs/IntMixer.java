/*
 * Scrambles ints with shifts, XOR masks and multiplications, and passes most intermediate values
 * to static methods whose class and method names StringDecoder builds from the Mask* key values.
 * Each reflective call resolves a class by name and takes a static method with no parameters or
 * one int parameter. It invokes that method with a null receiver and unwraps
 * InvocationTargetException, so the callee's own exception surfaces. The public seedA, seedB,
 * modulus and signalFlag fields are shared static state. The methods test (seedA + seedB) * seedB
 * % modulus against signalFlag and may overwrite seedB and signalFlag, but no returned expression
 * in this class reads those fields.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ArithmeticHelper;

// Integer scrambling routines; most results pass through methods resolved by reflection from decoded names.
public class IntMixer {

    /**
     * With seedA at 1 and modulus at 2, (seedA + seedB) * seedB is (1 + seedB) * seedB, a product
     * of consecutive ints, so the remainder is 0 for every seedB, overflow included; nothing in
     * this class assigns seedA.
     */
    public static int seedA = 1;
    public static int seedB = 10;
    public static int modulus = 2;
    /**
     * This is the value the parity checks compare against. A branch that fires overwrites it with
     * a constant or a getter result, so later checks in the same call or a later call see the new
     * value.
     */
    public static int signalFlag = 0;

    public static int zeroValue() {
        return 0;
    }

    public static int twentyOneValue() {
        return 21;
    }

    public static int twoValue() {
        return 2;
    }

    /**
     * The result is (value << 7) ^ 0xf357a541 whatever the seed checks do. The shift drops the top
     * 7 bits of value, and the low 7 bits of the result always equal those of the mask; for
     * example, value 1 gives 0x80 ^ 0xf357a541 = 0xf357a5c1.
     */
    public static int mixBits(int value) {
        int shifted = value << 7;
        if ((seedA + seedB) * seedB % modulus != 0) {
            seedB = 48;
            signalFlag = 3;
        }

        int mixed = shifted ^ 0xf357a541;
        // ArithmeticHelper receives the fields as they stand, so its outcome depends on whether
        // the branch above already set seedB to 48.
        if (ArithmeticHelper.evaluate(seedB, seedA, seedB, modulus) != signalFlag) {
            seedB = 67;
            signalFlag = 72;
        }
        return mixed;
    }

    /**
     * Only the low four bits of source matter, giving a shift of 0 to 15, and the finisher
     * receives value ^ (156 << shift); for example, source 3 gives 156 << 3 = 1248. Checked
     * exceptions from reflection or from the callees are caught at the end and rethrown through
     * sneakyThrow, so the signature declares none.
     */
    public static int reflectiveHash(int value, long source) {
        try {
            byte shift = (byte) (source & 15L);
            int product = (seedA + seedB) * seedB;
            // getMethod with a null parameter list finds a no-argument method, and invoke with a
            // null target and null arguments calls it statically; the Integer it returns becomes
            // the divisor for the parity check.
            Method divisorGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskValues.value() ^ 0x63c9059a), (char) (MaskSeeds.seed() ^ 0xb708d5b2)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c905fa), (char) (MaskBases.base() ^ 0x80928c6e),
                    (char) (MaskSeeds.seed() ^ 0xb708d5b6)), null);
            Object divisor;
            try {
                divisor = divisorGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwrapping rethrows the callee's own exception rather than the reflection
                // wrapper; every invoke below follows the same pattern.
                throw e.getCause();
            }
            // A divisor of zero makes % throw ArithmeticException, which the outer catch rethrows.
            // On a mismatch, seedB is replaced by a second getter's result and signalFlag is set
            // to 31.
            if (product % ((Integer) divisor).intValue() != signalFlag) {
                Method seedGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskSeeds.seed() ^ 0xb708d591), (char) (MaskOffsets.offset() ^ 0x6e85b82d)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskSeeds.seed() ^ 0xb708d57a), (char) (MaskOffsets.offset() ^ 0x6e85b82b)), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedB = (Integer) newSeed;
                signalFlag = 31;
            }
            int remainder = (seedA + seedB) * seedB % modulus;
            Method expectedGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c9059e), (char) (MaskOffsets.offset() ^ 0x6e85b8fd),
                    (char) (MaskOffsets.offset() ^ 0x6e85b828)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskOffsets.offset() ^ 0x6e85b86c), (char) (MaskOffsets.offset() ^ 0x6e85b82a)), null);
            Object expected;
            try {
                expected = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This comparison reads seedB after the previous branch may have replaced it, so the
            // order of the two checks decides which getters run.
            if (remainder != ((Integer) expected).intValue()) {
                Method resetGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskValues.value() ^ 0x63c905de), (char) (MaskValues.value() ^ 0x63c9054e)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskBases.base() ^ 0x80928c0e), (char) (MaskSeeds.seed() ^ 0xb708d5b5)), null);
                Object reset;
                try {
                    reset = resetGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedB = (Integer) reset;
                signalFlag = 52;
            }
            // The finisher is looked up with one int parameter (Integer.TYPE). invoke boxes the
            // argument, and the returned Integer is unboxed, so a null return would throw
            // NullPointerException.
            Method finisher = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c905a7), (char) (MaskBases.base() ^ 0x80928c7d),
                    (char) (MaskOffsets.offset() ^ 0x6e85b82c)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c90503), (char) (MaskSeeds.seed() ^ 0xb708d56e),
                    (char) (MaskOffsets.offset() ^ 0x6e85b82f)), Integer.TYPE);
            Object result;
            try {
                result = finisher.invoke(null, Integer.valueOf(value ^ (156 << shift)));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return ((Integer) result).intValue();
        } catch (Throwable thrown) {
            // Returning sneakyThrow's RuntimeException only lets the compiler treat this line as
            // terminating; the call itself throws the caught throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Combines seed, reshaped as 0x41 ^ ((seed ^ 0x1e6af4a) << 7), with two reflective calls that
     * depend on the low byte and the low four bits of salt. Unlike reflectiveHash, it declares
     * throws Throwable and lets exceptions escape directly.
     */
    public static int reflectiveMix(int seed, long salt) throws Throwable {
        int xorMask = 0x41;
        int packed = xorMask ^ ((seed ^ 0x1e6af4a) << 7);
        // Only the low 8 bits of salt are used here, giving 0 to 255; t2 then XORs them with a hex
        // number parsed from a decoded string.
        int t1 = (int) (salt & 255);
        int t2 = t1 ^ Integer.parseInt(StringDecoder.decodeWithThreeKeys("",
                (char) (MaskOffsets.offset() ^ 0x6e85b8c0), (char) (MaskBases.base() ^ 0x80928c40),
                (char) (MaskOffsets.offset() ^ 0x6e85b82b)), 16);
        // t3 is 5 * t2; for example, t2 = 3 gives 15.
        int t3 = (t2 * 4) + t2;
        // Java uses only the low five bits of an int shift count, so the parsed value minus 650
        // acts modulo 32; the products may overflow and wrap.
        int t4 = t3 * ((t2 << (Integer.parseInt(StringDecoder.decodeWithThreeKeys("",
                (char) (MaskOffsets.offset() ^ 0x6e85b89c), (char) (MaskBases.base() ^ 0x80928ce6),
                (char) (MaskOffsets.offset() ^ 0x6e85b82e)), 16) - 650)) + t2);
        int t5 = t4 + t2;
        Method hashMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (MaskSeeds.seed() ^ 0xb708d554), (char) (MaskSeeds.seed() ^ 0xb708d5b0)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (MaskOffsets.offset() ^ 0x6e85b885), (char) (MaskSeeds.seed() ^ 0xb708d592),
                (char) (0x6e85b82e ^ MaskOffsets.offset())), Integer.TYPE);
        Object hashed;
        try {
            hashed = hashMethod.invoke(null, Integer.valueOf(t5));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // t6 keeps the shifted seed from packed and folds in the reflective hash of t5.
        int t6 = packed ^ ((Integer) hashed).intValue();
        byte shift = (byte) (salt & 15);
        // These two keys are computed before the seed checks and only used afterwards, to decode
        // the digits parsed into t7.
        char firstDigitKey = (char) (MaskValues.value() ^ 0x63c9050c);
        char secondDigitKey = (char) (MaskValues.value() ^ 0x63c90573);
        if ((seedA + seedB) * seedB % modulus != 0) {
            Method seedGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c905b2), (char) (MaskSeeds.seed() ^ 0xb708d551),
                    (char) (MaskValues.value() ^ 0x63c90548)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskBases.base() ^ 0x80928c66), (char) (MaskOffsets.offset() ^ 0x6e85b827)), null);
            Object newSeed;
            try {
                newSeed = seedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedB = (Integer) newSeed;
            signalFlag = 47;
        }
        // Parsed as base 16; a decoded string that is not valid hex throws NumberFormatException
        // out of the method.
        int t7 = Integer.parseInt(StringDecoder.decodeWithThreeKeys("", firstDigitKey, secondDigitKey,
                (char) (MaskBases.base() ^ 0x80928cda)), 16);
        // signalFlag may have just been set to 47 by the previous branch, so this check depends on
        // running after it.
        if ((seedA + seedB) * seedB % modulus != signalFlag) {
            Method seedGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskSeeds.seed() ^ 0xb708d538), (char) (MaskSeeds.seed() ^ 0xb708d598),
                    (char) (MaskValues.value() ^ 0x63c9054b)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskOffsets.offset() ^ 0x6e85b878), (char) (MaskOffsets.offset() ^ 0x6e85b828),
                    (char) (MaskSeeds.seed() ^ 0xb708d5b4)), null);
            Object newSeed;
            try {
                newSeed = seedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedB = (Integer) newSeed;
            signalFlag = 9;
        }
        Method finisher = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (MaskBases.base() ^ 0x80928c6f), (char) (MaskBases.base() ^ 0x80928cde)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (MaskBases.base() ^ 0x80928cdc), (char) (MaskOffsets.offset() ^ 0x6e85b806),
                (char) (MaskOffsets.offset() ^ 0x6e85b82d)), Integer.TYPE);
        Object result;
        try {
            // The final argument is t6 ^ ((20 + t7) << shift), with shift from 0 to 15; for
            // example, t7 = 0 and shift 2 give t6 ^ 80.
            result = finisher.invoke(null, Integer.valueOf(t6 ^ ((20 + t7) << shift)));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return ((Integer) result).intValue();
    }

    /**
     * Builds a large polynomial in base from salt and decoded constants, runs it through a
     * reflective finisher and XORs the result into seed, so seed affects the output only through
     * that last XOR.
     */
    public static int reflectiveChecksum(int seed, long salt) throws Throwable {
        // XOR with 0x8fc77 flips only the low byte, so base always lies from 0x8fc00 to 0x8fcff
        // (588800 to 589055); for example, salt 0 gives 0x8fc77 = 588919.
        int base = (int) (salt & 255) ^ 0x8fc77;
        // Masking to four bits and adding 1 keeps radix from 1 to 16, while Integer.parseInt
        // accepts radixes 2 to 36 and otherwise throws NumberFormatException.
        int radix = (Integer.parseInt(StringDecoder.decodeWithTwoKeys("",
                (char) (MaskBases.base() ^ 0x80928c6c), (char) (MaskOffsets.offset() ^ 0x6e85b82c)), 16) & 15) + 1;
        String digits = StringDecoder.decodeWithThreeKeys("",
                (char) (MaskValues.value() ^ 0x63c905ae), (char) (MaskSeeds.seed() ^ 0xb708d5aa),
                (char) (MaskBases.base() ^ 0x80928cd9));
        Method currentGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (MaskValues.value() ^ 0x63c9051a), (char) (MaskSeeds.seed() ^ 0xb708d5bb)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (MaskOffsets.offset() ^ 0x6e85b88c), (char) (MaskSeeds.seed() ^ 0xb708d574),
                (char) (MaskValues.value() ^ 0x63c90548)), null);
        Object current;
        try {
            current = currentGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int currentSeed = (Integer) current;
        // This check uses the freshly fetched currentSeed in place of seedB. When it fires, seedB
        // is forced to 3 and signalFlag comes from another getter, and the next check then reads
        // both.
        if ((seedA + currentSeed) * currentSeed % modulus != 0) {
            seedB = 3;
            Method flagGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c90520), (char) (MaskOffsets.offset() ^ 0x6e85b8ac),
                    (char) (MaskValues.value() ^ 0x63c90549)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskValues.value() ^ 0x63c905b4), (char) (MaskSeeds.seed() ^ 0xb708d5ba)), null);
            Object flag;
            try {
                flag = flagGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            signalFlag = (Integer) flag;
        }
        // The shift keeps only the bits above the lowest 18 of the parsed number; the later base
        // << exponent uses just the low five bits of exponent.
        int exponent = Integer.parseInt(digits, radix) >> 18;
        int scaled = base << 2;
        // With base near 589000, base * base alone is about 3.5e11, so sum and the finisher
        // argument wrap modulo 2^32 as ordinary int arithmetic.
        int sum = exponent * base * scaled + (base * base + base);
        if ((seedA + seedB) * seedB % modulus != signalFlag) {
            Method seedGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskBases.base() ^ 0x80928c49), (char) (MaskOffsets.offset() ^ 0x6e85b826)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c905ed), (char) (MaskBases.base() ^ 0x80928c42),
                    (char) (MaskBases.base() ^ 0x80928cdc)), null);
            Object newSeed;
            try {
                newSeed = seedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedB = (Integer) newSeed;
            Method flagGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskValues.value() ^ 0x63c90567), (char) (MaskOffsets.offset() ^ 0x6e85b871),
                    (char) (MaskValues.value() ^ 0x63c9054c)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskOffsets.offset() ^ 0x6e85b872), (char) (MaskOffsets.offset() ^ 0x6e85b82d)), null);
            Object flag;
            try {
                flag = flagGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            signalFlag = (Integer) flag;
        }
        Method finisher = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (MaskValues.value() ^ 0x63c905ab), (char) (MaskBases.base() ^ 0x80928cd5)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (MaskOffsets.offset() ^ 0x6e85b8ae), (char) (MaskBases.base() ^ 0x80928c7f),
                (char) (MaskValues.value() ^ 0x63c90548)), Integer.TYPE);
        Object result;
        try {
            // The finisher receives scaled * (base << exponent) + sum, and every step can wrap.
            result = finisher.invoke(null, Integer.valueOf(scaled * (base << exponent) + sum));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return seed ^ ((Integer) result).intValue();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
