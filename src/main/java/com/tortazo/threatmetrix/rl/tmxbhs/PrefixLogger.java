/*
 * Writes Android log messages at debug, info, warning and error level, either through static calls
 * or through instances that put their prefix and a separator before each message; it also times a
 * span of work and returns a CRC-32 checksum in hex. Every tag and separator is built at run time
 * by StringDecoder from characters formed by XORing constants with values from XorKeySource,
 * XorSeedSource, XorSaltSource and XorMaskSource. Most methods first test the static fields
 * counter, addend, divisor and expected with an arithmetic guard. When a guard's branch runs, it
 * reassigns those fields from fixed numbers or from no-argument static methods found by
 * reflection. These fields are shared by all instances and all calls, so a branch taken in one
 * method changes the guards of every later call. stopTimer measures from the time stored by the
 * last startTimer call on the same instance.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import android.util.Log;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Logger that prefixes messages with a fixed name and can time a section of work.
 */
public class PrefixLogger {
    // Opaque-predicate state, refreshed through reflective getters.
    public static int divisor;
    /**
     * Added to counter in every guard of the form (addend + c) * c. It starts at 1, and guard
     * branches replace it with 82 or with a value fetched by reflection.
     */
    public static int addend;
    /**
     * Shared guard operand, set to 87 by the static block. Guard branches later overwrite it with
     * a fixed number or with a reflectively fetched Integer.
     */
    public static int counter;
    /**
     * Target remainder for the guards that compare against it instead of zero. It keeps the int
     * default of 0 until some guard branch assigns it, so the static block's first comparison is
     * against 0.
     */
    public static int expected;
    /**
     * Assigned once, as the last step of the static block, from two characters passed to
     * StringDecoder. If any earlier step throws, class initialization fails instead.
     */
    private static final String TAG;
    /**
     * Wall-clock milliseconds written by startTimer and read by stopTimer. It is 0 on a new
     * instance, so calling stopTimer before startTimer reports the whole epoch time.
     */
    private long startTime;
    /**
     * Put in front of every instance message and timer message. A null prefix is appended as the
     * text "null" by string concatenation and StringBuilder.
     */
    private final String prefix;

    static {
        // Every throwable from this block, checked or not, reaches the catch at the end and leaves
        // through rethrow.
        try {
            // counter, divisor and addend must be assigned before the guard below reads them.
            // expected is not set here and is still 0.
            PrefixLogger.counter = 87;
            divisor = 2;
            PrefixLogger.addend = 1;
            // Fetched up front and used only for the first TAG character.
            int saltValue = XorSaltSource.getSalt();
            int counterValue = PrefixLogger.counter;
            int addendValue = PrefixLogger.addend;
            // With counter 87, addend 1 and divisor 2 this is (87 + 1) * 87 % 2 = 7656 % 2 = 0,
            // which equals expected (0), so the reflective reload is skipped on a normal start. In
            // general, while addend is odd, c + addend and c differ in parity, so the product is
            // even and the remainder is 0 for any counter. This holds even after int overflow,
            // which keeps the lowest bit.
            if ((counterValue + addendValue) * counterValue % divisor
                    != expected) {
                // The class and method names are assembled by StringDecoder at run time. getMethod
                // with a null parameter list finds a public no-argument method, and invoking it
                // with a null receiver works only if that method is static.
                Method counterGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (XorSeedSource.getSeed() ^ 0x63c905ad), (char) (XorMaskSource.getMask() ^ 0x80928cd4)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (XorMaskSource.getMask() ^ 0x80928c08), (char) (XorMaskSource.getMask() ^ 0x80928cdb)),
                        null);
                Object counterResult;
                try {
                    counterResult = counterGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the getter's own exception reaches the
                    // outer catch, rather than InvocationTargetException.
                    throw e.getCause();
                }
                // The getter's result is unboxed as an Integer. Any other type raises
                // ClassCastException, and a null result raises NullPointerException.
                PrefixLogger.counter = (Integer) counterResult;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (XorMaskSource.getMask() ^ 0x80928c4d), (char) (XorKeySource.getKey() ^ 0xb708d5b3)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (XorKeySource.getKey() ^ 0xb708d5c2), (char) (XorKeySource.getKey() ^ 0xb708d58d),
                        (char) (XorSeedSource.getSeed() ^ 0x63c9054d)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            // Mixes the values captured before the reload with the possibly reloaded counter. If
            // the result still differs from expected, both fields fall back to fixed numbers.
            if ((counterValue + addendValue) * PrefixLogger.counter % divisor
                    != expected) {
                PrefixLogger.counter = 28;
                expected = 70;
            }
            // Built last, after the guards, so an exception from any reflective call above leaves
            // TAG unassigned.
            TAG = StringDecoder.decodeTwoKeys("", (char) (saltValue ^ 0x6e85b897),
                    (char) (XorMaskSource.getMask() ^ 0x80928cdd));
        } catch (Throwable thrown) {
            // When a throwable that is not an Error escapes a static initializer, the JVM wraps it
            // in ExceptionInInitializerError. Later uses of the class then fail with
            // NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    /**
     * Only stores the prefix. Unlike create, it runs no guard and no reflective set-up step.
     */
    public PrefixLogger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * XOR with 0 leaves the operand unchanged, so this always returns 2. getZero, getThirteen and
     * getOne have the same form.
     */
    public static int getTwo() {
        return 2 ^ 0;
    }

    /**
     * Returns 0, the value expected holds before any guard branch assigns it.
     */
    public static int getZero() {
        return 0 ^ 0;
    }

    public static int getThirteen() {
        return 13 ^ 0;
    }

    /**
     * Returns 1, equal to addend's starting value.
     */
    public static int getOne() {
        return 1 ^ 0;
    }

    /**
     * Static debug logging with a three-character decoded tag. The message is passed through
     * unchanged, and any reflective failure reaches the caller, as the throws Throwable clause
     * allows.
     */
    public static void logDebug(String message) throws Throwable {
        int counterValue = PrefixLogger.counter;
        // Runs only if the shared fields have left the odd-addend, divisor-2 state. It then
        // reloads counter and addend by reflection before logging.
        if ((addend + counterValue) * counterValue % divisor != 0) {
            Method counterGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d5bf), (char) (XorKeySource.getKey() ^ 0xb708d5a8),
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b829)))
                    .getMethod(StringDecoder.decodeTwoKeys("", (char) (XorMaskSource.getMask() ^ 0x80928c9e),
                    (char) (XorMaskSource.getMask() ^ 0x80928cdb)), null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            Method addendGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d595), (char) (XorSeedSource.getSeed() ^ 0x63c9054d)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928ca3), (char) (XorKeySource.getKey() ^ 0xb708d5b4)), null);
            Object addendResult;
            try {
                addendResult = addendGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            addend = (Integer) addendResult;
        }
        // The tag is decoded again on every call rather than cached, so each call runs
        // XorMaskSource.getMask three times for it.
        Log.d(StringDecoder.decodeThreeKeys("", (char) (XorMaskSource.getMask() ^ 0x80928c02),
                (char) (XorMaskSource.getMask() ^ 0x80928c83), (char) (XorMaskSource.getMask() ^ 0x80928cdd)), message);
    }

    /**
     * Static info logging. The three tag characters are computed before the guards, and the guards
     * touch only counter and addend, so the tag is the same whichever branch runs.
     */
    public static void logInfo(String message) throws Throwable {
        char tagChar0 = (char) (XorSeedSource.getSeed() ^ 0x63c90556);
        char tagChar1 = (char) (XorSaltSource.getSalt() ^ 0x6e85b833);
        char tagChar2 = (char) (XorSaltSource.getSalt() ^ 0x6e85b828);
        int counterValue = PrefixLogger.counter;
        if ((addend + counterValue) * counterValue % divisor != 0) {
            Method counterGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c905e4), (char) (XorKeySource.getKey() ^ 0xb708d5b3)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d5a6), (char) (XorSeedSource.getSeed() ^ 0x63c9054d)), null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            // Setting addend to the even value 82 breaks the parity rule. With counter 3, (82 + 3)
            // * 3 = 255 and 255 % 2 = 1, so the second guard then also runs.
            addend = 82;
        }
        int currentCounter = PrefixLogger.counter;
        if ((addend + currentCounter) * currentCounter % divisor != 0) {
            // counter is zeroed before addend is reloaded. After this branch (addend + 0) * 0 is
            // 0, so later zero-comparing guards are skipped whatever addend is fetched.
            PrefixLogger.counter = 0;
            Method addendGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d5cd), (char) (XorKeySource.getKey() ^ 0xb708d5b4)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c90551), (char) (0x63c9054d ^ XorSeedSource.getSeed())), null);
            Object addendResult;
            try {
                addendResult = addendGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            addend = (Integer) addendResult;
        }
        Log.i(StringDecoder.decodeThreeKeys("", tagChar0, tagChar1, tagChar2), message);
    }

    /**
     * Static warning logging. Two tag characters come from fixed keys and the third from tagKey.
     * Unlike logDebug and logInfo, it calls a reflective getter on every invocation, not only
     * inside a branch.
     */
    public static void logWarn(String message) throws Throwable {
        char tagChar0 = (char) (XorKeySource.getKey() ^ 0xb708d54b);
        char tagChar1 = (char) (XorSeedSource.getSeed() ^ 0x63c90517);
        int counterValue = PrefixLogger.counter;
        // Resolved and invoked unconditionally, so a lookup failure here stops the warning from
        // being logged at all.
        Method seedGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                (char) (XorSaltSource.getSalt() ^ 0x6e85b82e), (char) (XorMaskSource.getMask() ^ 0x80928cd5),
                (char) (XorMaskSource.getMask() ^ 0x80928cdb)))
                .getMethod(StringDecoder.decodeThreeKeys("", (char) (XorKeySource.getKey() ^ 0xb708d541),
                (char) (XorMaskSource.getMask() ^ 0x80928c5a), (char) (XorSaltSource.getSalt() ^ 0x6e85b829)),
                null);
        Object seedResult;
        try {
            seedResult = seedGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Only the remainder of ck_2.d over divisor is tested. When it is non-zero, counter is set
        // to 48 and then expected is reloaded.
        if (ck_2.d((Integer) seedResult, counterValue, counterValue) % divisor != 0) {
            PrefixLogger.counter = 48;
            Method expectedGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c90563), (char) (XorMaskSource.getMask() ^ 0x80928c4d),
                    (char) (XorMaskSource.getMask() ^ 0x80928cdb)))
                    .getMethod(StringDecoder.decodeTwoKeys("", (char) (XorSeedSource.getSeed() ^ 0x63c9057c),
                    (char) (XorKeySource.getKey() ^ 0xb708d5bb)), null);
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        // Kept as an int and narrowed to char only when the tag is built at the end.
        int tagKey = XorSaltSource.getSalt() ^ 0x6e85b829;
        int currentCounter = PrefixLogger.counter;
        // Compares against expected, which the previous branch may just have reloaded, so the two
        // branches are not independent.
        if ((addend + currentCounter) * currentCounter % divisor
                != expected) {
            Method counterGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d5f4), (char) (XorMaskSource.getMask() ^ 0x80928cdb)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c90550), (char) (XorSaltSource.getSalt() ^ 0x6e85b82d)),
                    null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b8f7), (char) (XorKeySource.getKey() ^ 0xb708d5b4)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928c2e), (char) (XorMaskSource.getMask() ^ 0x80928cdc)), null);
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        Log.w(StringDecoder.decodeThreeKeys("", tagChar0, tagChar1, (char) tagKey), message);
    }

    /**
     * Returns the CRC-32 of the message's bytes as lowercase hex without leading zeros. The guards
     * around it change only the shared fields, never the checksum.
     */
    public static String crc32Hex(String message) throws Throwable {
        CRC32 crc32 = new CRC32();
        int counterValue = PrefixLogger.counter;
        if ((addend + counterValue) * counterValue % divisor != 0) {
            Method counterGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d52f), (char) (XorSaltSource.getSalt() ^ 0x6e85b82b),
                    (char) (XorKeySource.getKey() ^ 0xb708d5b3)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d514), (char) (XorSeedSource.getSeed() ^ 0x63c90548)), null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            Method expectedGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c905de), (char) (XorSaltSource.getSalt() ^ 0x6e85b8f9),
                    (char) (XorMaskSource.getMask() ^ 0x80928cd9)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c905cb), (char) (XorSaltSource.getSalt() ^ 0x6e85b828)),
                    null);
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android. A null message
        // throws NullPointerException here, after the first guard has already run.
        crc32.update(message.getBytes());
        // getValue holds the 32-bit checksum in the low bits of a long, in the range 0 to
        // 4294967295.
        long crc32Value = crc32.getValue();
        int currentCounter = PrefixLogger.counter;
        // Checked after the checksum is computed, so its fallback (counter 87, expected 7) cannot
        // change the returned value.
        if ((addend + currentCounter) * currentCounter % divisor
                != expected) {
            PrefixLogger.counter = 87;
            expected = 7;
        }
        // The cast keeps the low 32 bits, and toHexString prints them unsigned. An empty message
        // has CRC 0 and yields "0", while a checksum of 0x0000ABCD yields "abcd" with no padding,
        // so results have one to eight digits.
        return Integer.toHexString((int) crc32Value);
    }

    /**
     * The only level method with no guard and no throws clause. It decodes a two-character tag and
     * logs the message.
     */
    public static void logError(String message) {
        Log.e(StringDecoder.decodeTwoKeys("", (char) (XorSeedSource.getSeed() ^ 0x63c905ec),
                (char) (XorKeySource.getKey() ^ 0xb708d5b7)), message);
    }

    /**
     * Builds a logger and then runs one instance method on it, found by reflection, before
     * returning it. Every failure leaves through rethrow, so callers see the original throwable
     * even though no throws clause is declared.
     */
    public static PrefixLogger create(String namespace) {
        try {
            int counterValue = PrefixLogger.counter;
            // With the starting fields this branch is skipped. If it runs while addend is still 1,
            // (1 + 36) * 36 = 1332 is even, so the next guard is skipped.
            if ((addend + counterValue) * counterValue % divisor != 0) {
                PrefixLogger.counter = 36;
                expected = 57;
            }
            // Created between the guards. The guards never read or modify the instance.
            PrefixLogger logger = new PrefixLogger(namespace);
            int currentCounter = PrefixLogger.counter;
            if ((addend + currentCounter) * currentCounter % divisor != 0) {
                Method counterGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (XorKeySource.getKey() ^ 0xb708d582), (char) (XorMaskSource.getMask() ^ 0x80928cd4)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (XorKeySource.getKey() ^ 0xb708d512), (char) (XorKeySource.getKey() ^ 0xb708d5b1)),
                        null);
                Object counterResult;
                try {
                    counterResult = counterGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                PrefixLogger.counter = (Integer) counterResult;
                Method expectedGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (XorMaskSource.getMask() ^ 0x80928c4f), (char) (XorKeySource.getKey() ^ 0xb708d586),
                        (char) (XorMaskSource.getMask() ^ 0x80928cda)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (XorSaltSource.getSalt() ^ 0x6e85b844),
                        (char) (XorSaltSource.getSalt() ^ 0x6e85b827)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            // Instance method on the new logger, resolved by reflection
            Method initializer = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c9053a), (char) (XorKeySource.getKey() ^ 0xb708d5b7)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c905e8), (char) (0xb708d5b7 ^ XorKeySource.getKey())), null);
            try {
                // Called with a null argument array, so the resolved method must take no
                // parameters. The logger is returned only if this call completes.
                initializer.invoke(logger, null);
                return logger;
            } catch (InvocationTargetException e) {
                // The target method's own exception is unwrapped here. Reflection errors, such as
                // a missing class, pass through the next catch unchanged, and both reach rethrow.
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Error-level logging of the prefix, a two-character decoded separator and the message. The
     * seed getter runs on every call.
     */
    public void logErrorPrefixed(String message) throws Throwable {
        int counterValue = PrefixLogger.counter;
        // Computed before either branch, so the second guard tests counter as it was on entry,
        // even if the first branch sets it to 61.
        int product = (addend + counterValue) * counterValue;
        Method seedGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                (char) (XorMaskSource.getMask() ^ 0x80928c74), (char) (XorKeySource.getKey() ^ 0xb708d569),
                (char) (XorKeySource.getKey() ^ 0xb708d5b2)))
                .getMethod(StringDecoder.decodeTwoKeys("", (char) (XorMaskSource.getMask() ^ 0x80928c6f),
                (char) (XorMaskSource.getMask() ^ 0x80928cd8)), null);
        Object seedResult;
        try {
            seedResult = seedGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // ck_2.d receives the fetched value and counter twice. Only the remainder of its result by
        // divisor is used below.
        int mixed = ck_2.d((Integer) seedResult, counterValue, counterValue);
        int divisorValue = PrefixLogger.divisor;
        // divisor is read once into a local, so both guards in this method use the same divisor.
        if (mixed % divisorValue != 0) {
            PrefixLogger.counter = 61;
            expected = 12;
        }
        // Uses the entry-time product. With counter 87 and addend 1 on entry, product is 7656 and
        // this branch is skipped whatever the first branch did.
        if (product % divisorValue != 0) {
            Method counterGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928cc1), (char) (XorSaltSource.getSalt() ^ 0x6e85b8a3),
                    (char) (XorSeedSource.getSeed() ^ 0x63c9054a)))
                    .getMethod(StringDecoder.decodeThreeKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b870), (char) (XorMaskSource.getMask() ^ 0x80928c5d),
                    (char) (0x80928cd8 ^ XorMaskSource.getMask())), null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928c17), (char) (XorSeedSource.getSeed() ^ 0x63c9054a)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928cae), (char) (XorKeySource.getKey() ^ 0xb708d5b4)), null);
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        // The message text is the prefix, then a separator decoded on each call, then the message.
        Log.e(StringDecoder.decodeThreeKeys("", (char) (XorKeySource.getKey() ^ 0xb708d531),
                (char) (XorKeySource.getKey() ^ 0xb708d5c2), (char) (XorSeedSource.getSeed() ^ 0x63c9054b)),
                prefix + StringDecoder.decodeTwoKeys("", (char) (XorKeySource.getKey() ^ 0xb708d5be),
                (char) (XorSeedSource.getSeed() ^ 0x63c9054c)) + message);
    }

    /**
     * Info-level logging with the prefix. Unlike the other instance log methods it declares no
     * throws clause, because every throwable is sent through rethrow.
     */
    public void logInfoPrefixed(String message) {
        try {
            char tagChar0 = (char) (XorKeySource.getKey() ^ 0xb708d553);
            int counterValue = PrefixLogger.counter;
            Method seedGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b871), (char) (XorKeySource.getKey() ^ 0xb708d5b1)))
                    .getMethod(StringDecoder.decodeTwoKeys("", (char) (XorSeedSource.getSeed() ^ 0x63c905f2),
                    (char) (XorMaskSource.getMask() ^ 0x80928cd9)), null);
            Object seedResult;
            try {
                seedResult = seedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // Uses the reflectively fetched value in place of addend, so whether the reload runs
            // depends on that getter's result, not on the addend field.
            if ((((Integer) seedResult).intValue() + counterValue) * counterValue % divisor != 0) {
                Method counterGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (XorSaltSource.getSalt() ^ 0x6e85b896),
                        (char) (XorSeedSource.getSeed() ^ 0x63c905e2), (char) (XorKeySource.getKey() ^ 0xb708d5b5)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (XorSaltSource.getSalt() ^ 0x6e85b8ca),
                        (char) (XorSaltSource.getSalt() ^ 0x6e85b804),
                        (char) (XorSeedSource.getSeed() ^ 0x63c9054b)), null);
                Object counterResult;
                try {
                    counterResult = counterGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                PrefixLogger.counter = (Integer) counterResult;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (XorMaskSource.getMask() ^ 0x80928c62),
                        (char) (XorSaltSource.getSalt() ^ 0x6e85b828)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (XorMaskSource.getMask() ^ 0x80928c72), (char) (XorSeedSource.getSeed() ^ 0x63c9054b)),
                        null);
                Object expectedResult;
                try {
                    expectedResult = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                expected = (Integer) expectedResult;
            }
            // The tag's first character was computed at the top of the method, before any
            // reflective call.
            String tag = StringDecoder.decodeTwoKeys("", tagChar0, (char) (XorKeySource.getKey() ^ 0xb708d5b6));
            StringBuilder builder = new StringBuilder();
            Method checkGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928c95), (char) (XorSeedSource.getSeed() ^ 0x63c90547)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928c80), (char) (0x6e85b828 ^ XorSaltSource.getSalt())),
                    null);
            Object checkResult;
            try {
                checkResult = checkGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int checkValue = (Integer) checkResult;
            // This guard's fallback sets counter to 97 and expected to 57 directly, with no
            // further reflective call.
            if ((addend + checkValue) * checkValue % divisor != 0) {
                PrefixLogger.counter = 97;
                expected = 57;
            }
            // The builder receives the prefix, a three-character decoded separator and the
            // message, in that order.
            Log.i(tag,
                    builder.append(prefix)
                    .append(StringDecoder.decodeThreeKeys("", (char) (XorMaskSource.getMask() ^ 0x80928cf1),
                    (char) (XorSeedSource.getSeed() ^ 0x63c905c6), (char) (XorKeySource.getKey() ^ 0xb708d5b7)))
                    .append(message).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Debug-level logging with the prefix. The entry-time remainder is compared with a
     * reflectively fetched value instead of with expected.
     */
    public void logDebugPrefixed(String message) throws Throwable {
        int counterValue = PrefixLogger.counter;
        // With the starting fields this remainder is 0, so the branch below runs whenever the
        // fetched value is not 0.
        int remainder = (addend + counterValue) * counterValue % divisor;
        Method checkGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                (char) (XorSeedSource.getSeed() ^ 0x63c90534), (char) (XorSaltSource.getSalt() ^ 0x6e85b8d2),
                (char) (XorSeedSource.getSeed() ^ 0x63c9054f)))
                .getMethod(StringDecoder.decodeTwoKeys("",
                (char) (XorKeySource.getKey() ^ 0xb708d539), (char) (XorKeySource.getKey() ^ 0xb708d5b1)), null);
        Object checkResult;
        try {
            checkResult = checkGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (remainder != ((Integer) checkResult).intValue()) {
            Method counterGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b8fd), (char) (XorMaskSource.getMask() ^ 0x80928cdc)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b872), (char) (XorKeySource.getKey() ^ 0xb708d5ba)),
                    null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            // expected is fixed at 48 here, while counter comes from reflection.
            expected = 48;
        }
        // Logged before the last guard, so that guard's reload affects only later calls, not this
        // message.
        Log.d(StringDecoder.decodeThreeKeys("", (char) (XorSeedSource.getSeed() ^ 0x63c905a0),
                (char) (XorSeedSource.getSeed() ^ 0x63c9056a), (char) (XorSeedSource.getSeed() ^ 0x63c9054a)),
                prefix + StringDecoder.decodeThreeKeys("", (char) (XorSaltSource.getSalt() ^ 0x6e85b8b2),
                (char) (XorSaltSource.getSalt() ^ 0x6e85b8ce), (char) (XorMaskSource.getMask() ^ 0x80928cdf)) + message);
        int currentCounter = PrefixLogger.counter;
        // Any reload here happens after logging and ends the method, leaving counter and expected
        // (47) for later callers.
        if ((addend + currentCounter) * currentCounter % divisor != 0) {
            Method counterGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c90568), (char) (XorSaltSource.getSalt() ^ 0x6e85b8b3),
                    (char) (XorMaskSource.getMask() ^ 0x80928cd8)))
                    .getMethod(StringDecoder.decodeThreeKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b8a0), (char) (XorMaskSource.getMask() ^ 0x80928c93),
                    (char) (XorKeySource.getKey() ^ 0xb708d5b7)), null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            expected = 47;
            return;
        }
    }

    /**
     * Records the start time and logs the prefix plus a decoded suffix. Any throwable, including
     * ArithmeticException from a zero divisor fetched at the end, leaves through rethrow.
     */
    public void startTimer() {
        try {
            // Stored first, so the reflective lookups and logging that follow fall inside the
            // interval that stopTimer reports.
            startTime = System.currentTimeMillis();
            String tag = StringDecoder.decodeTwoKeys("", (char) (XorKeySource.getKey() ^ 0xb708d556),
                    (char) (XorKeySource.getKey() ^ 0xb708d5b6));
            Method checkGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d5b9), (char) (XorSaltSource.getSalt() ^ 0x6e85b8d3),
                    (char) (XorKeySource.getKey() ^ 0xb708d5b3)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928c58), (char) (XorSaltSource.getSalt() ^ 0x6e85b82b)),
                    null);
            Object checkResult;
            try {
                checkResult = checkGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int checkValue = (Integer) checkResult;
            // The guard uses a fetched check value in place of counter. The counter field is only
            // read later in the method.
            if ((addend + checkValue) * checkValue % divisor != 0) {
                Method counterGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (XorSeedSource.getSeed() ^ 0x63c90553), (char) (XorSeedSource.getSeed() ^ 0x63c90570),
                        (char) (0xb708d5b6 ^ XorKeySource.getKey())))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (XorKeySource.getKey() ^ 0xb708d5e1), (char) (XorMaskSource.getMask() ^ 0x80928c02),
                        (char) (XorSeedSource.getSeed() ^ 0x63c9054a)), null);
                Object counterResult;
                try {
                    counterResult = counterGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                PrefixLogger.counter = (Integer) counterResult;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (XorKeySource.getKey() ^ 0xb708d584), (char) (XorMaskSource.getMask() ^ 0x80928cde)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (XorMaskSource.getMask() ^ 0x80928c87), (char) (XorMaskSource.getMask() ^ 0x80928cdb)),
                        null);
                Object expectedResult;
                try {
                    expectedResult = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            Log.d(tag, prefix + StringDecoder.decodeThreeKeys("",
                    (char) (XorSeedSource.getSeed() ^ 0x63c905d8), (char) (XorSaltSource.getSalt() ^ 0x6e85b801),
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b82a)));
            int counterValue = PrefixLogger.counter;
            // Product over the current fields. The divisor for the last test comes from a
            // reflective getter, not the divisor field, so a getter that returns 0 makes the
            // modulo throw ArithmeticException.
            int product = (addend + counterValue) * counterValue;
            Method divisorGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b8e0), (char) (XorMaskSource.getMask() ^ 0x80928cb7),
                    (char) (XorKeySource.getKey() ^ 0xb708d5b4)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d58b), (char) (XorKeySource.getKey() ^ 0xb708d5bb)), null);
            Object divisorResult;
            try {
                divisorResult = divisorGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // When the remainder differs from expected, counter 1 and expected 19 are written.
            // This affects only later guards, since the start time is already stored.
            if (product % ((Integer) divisorResult).intValue() != expected) {
                PrefixLogger.counter = 1;
                expected = 19;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs the time elapsed since {@link #startTimer()}.
     */
    public void stopTimer() throws Throwable {
        // Measured first, before tag decoding and the guard, so that work is not counted. With
        // startTime 1000 and a current time of 1250, the logged value is 250. currentTimeMillis
        // follows the wall clock, so a clock change between the calls can make the result
        // negative.
        long elapsedTime = System.currentTimeMillis() - startTime;
        String tag = StringDecoder.decodeTwoKeys("", (char) (XorSaltSource.getSalt() ^ 0x6e85b83e),
                (char) (XorSeedSource.getSeed() ^ 0x63c90546));
        // The prefix is added before the guard runs, and the guard does not touch the builder.
        StringBuilder builder = new StringBuilder().append(prefix);
        char separatorKey = (char) (XorSeedSource.getSeed() ^ 0x63c90536);
        int keyValue = XorKeySource.getKey();
        int counterValue = PrefixLogger.counter;
        // If it runs, counter is set to 76 and expected is reloaded. The elapsed time already
        // taken is unaffected.
        if ((addend + counterValue) * counterValue % divisor != 0) {
            PrefixLogger.counter = 76;
            Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorMaskSource.getMask() ^ 0x80928c55), (char) (XorSaltSource.getSalt() ^ 0x6e85b82a)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b8d1), (char) (XorMaskSource.getMask() ^ 0x80928cd8)),
                    null);
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        // Message layout: the prefix, a two-character decoded piece, the elapsed milliseconds,
        // then another two-character decoded piece.
        Log.d(tag, builder.append(StringDecoder.decodeTwoKeys("", separatorKey, (char) (keyValue ^ 0xb708d5b7)))
                .append(elapsedTime)
                .append(StringDecoder.decodeTwoKeys("", (char) (XorMaskSource.getMask() ^ 0x80928cd8),
                (char) (XorSaltSource.getSalt() ^ 0x6e85b82c))).toString());
        int currentCounter = PrefixLogger.counter;
        // Runs after logging. With counter 76 and addend 1, (1 + 76) * 76 = 5852 is even, so this
        // fallback is skipped in that case.
        if ((addend + currentCounter) * currentCounter % divisor != 0) {
            PrefixLogger.counter = 1;
            expected = 46;
        }
    }

    /**
     * Warning-level logging with the prefix. The separator's three characters are gathered at
     * different points in the method and joined only at the final Log.w call.
     */
    public void logWarnPrefixed(String message) throws Throwable {
        String tag = StringDecoder.decodeTwoKeys("", (char) (XorSaltSource.getSalt() ^ 0x6e85b89c),
                (char) (XorSeedSource.getSeed() ^ 0x63c90547));
        StringBuilder builder = new StringBuilder().append(prefix);
        char separatorKey0 = (char) (XorSeedSource.getSeed() ^ 0x63c9057d);
        int counterValue = PrefixLogger.counter;
        // Compares against expected rather than 0, so it runs if any earlier branch left expected
        // non-zero while the remainder stays 0.
        if ((addend + counterValue) * counterValue % divisor != expected) {
            Method counterGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b806), (char) (XorMaskSource.getMask() ^ 0x80928cce),
                    (char) (XorMaskSource.getMask() ^ 0x80928cde)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d5fb), (char) (XorSaltSource.getSalt() ^ 0x6e85b828)),
                    null);
            Object counterResult;
            try {
                counterResult = counterGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PrefixLogger.counter = (Integer) counterResult;
            Method expectedGetter = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorKeySource.getKey() ^ 0xb708d5af), (char) (XorSaltSource.getSalt() ^ 0x6e85b870),
                    (char) (XorKeySource.getKey() ^ 0xb708d5b0)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorSaltSource.getSalt() ^ 0x6e85b81d), (char) (XorKeySource.getKey() ^ 0xb708d5bb)),
                    null);
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        // maskValue is read here but is only XORed when the separator is built.
        char separatorKey1 = (char) (XorSaltSource.getSalt() ^ 0x6e85b896);
        int maskValue = XorMaskSource.getMask();
        int currentCounter = PrefixLogger.counter;
        Method checkGetter = Class.forName(StringDecoder.decodeTwoKeys("",
                (char) (XorSeedSource.getSeed() ^ 0x63c90565), (char) (XorSeedSource.getSeed() ^ 0x63c9054c)))
                .getMethod(StringDecoder.decodeTwoKeys("",
                (char) (XorSeedSource.getSeed() ^ 0x63c905a6), (char) (XorMaskSource.getMask() ^ 0x80928cda)), null);
        Object checkResult;
        try {
            checkResult = checkGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Reads counter twice: currentCounter from before the getter call, and
        // PrefixLogger.counter afresh. They are equal here because nothing between them assigns
        // counter.
        if ((((Integer) checkResult).intValue() + currentCounter) * PrefixLogger.counter % divisor
                != expected) {
            PrefixLogger.counter = 56;
            expected = 16;
        }
        Log.w(tag,
                builder.append(StringDecoder.decodeThreeKeys("", separatorKey0, separatorKey1,
                (char) (maskValue ^ 0x80928cdf))).append(message)
                .toString());
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is, without
        // wrapping. The RuntimeException return type lets callers write throw rethrow(x) to
        // satisfy the compiler, though the method never returns normally.
        throw (T) thrown;
    }
}
