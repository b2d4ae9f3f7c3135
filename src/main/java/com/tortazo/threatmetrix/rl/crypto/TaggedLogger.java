/*
 * Writes messages to the Android log at error, warning, info and debug levels, through static
 * methods and through instance methods that put a per-instance base tag and a decoded separator in
 * front of the message. It also offers a CRC32-to-hex helper and a start/elapsed timing pair. Each
 * log call gets its tag string from StringDecoder at call time, from key chars made by XORing a
 * generator value with a constant. Around the logging, the code runs integer checks on the shared
 * static fields state, unitValue, modulus and expected, and a failed check overwrites state and
 * expected with constants or with Integer results of no-argument static methods found by
 * reflection. Call startTiming before logElapsedTime; createAndInit also runs one reflectively
 * found method on the new instance before returning it.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * An instance holds only a base tag and a start time; every check field is static, so all
 * instances and threads read and write the same values without locking.
 */
public class TaggedLogger {
    /**
     * Additive term in the check (unitValue + state) * state % modulus; set to 1 by the static
     * initializer and changed only by logInfo.
     */
    public static int unitValue;
    /**
     * Divisor for most of the checks; the static initializer sets it to 2 and no shown method
     * changes it.
     */
    public static int modulus;
    /**
     * Current check value; methods take a snapshot of it, test it, and may replace it with a
     * constant or with a reflective method's result.
     */
    public static int state;
    /**
     * Value that some checks compare against; it starts at the int default of 0 until a failed
     * check assigns it.
     */
    public static int expected;
    /**
     * Set once, at the end of the static initializer, from a StringDecoder result; it is final, so
     * no later call can change it.
     */
    private static final String TAG;
    /**
     * Wall-clock milliseconds stored by startTiming and subtracted by logElapsedTime; it stays 0
     * if startTiming was never called.
     */
    private long startTime;
    /**
     * Prefix for every message logged through the instance methods; stored as given, with no null
     * check.
     */
    private final String baseTag;

    static {
        // One try block covers the whole initializer, so a failed decode, class lookup, method
        // lookup or invocation stops the class from loading.
        try {
            // Worked check with these seeds: (1 + 29) * 29 = 870, and 870 % 2 = 0.
            state = 29;
            unitValue = 1;
            modulus = 2;
            // The decoded tag is held in a local and goes to TAG only after the reflective checks
            // below succeed.
            String tag = StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0b5),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070));
            int current = state;
            // For any int n, n and n + 1 are consecutive, so their product is even, and int
            // overflow keeps it even; with unitValue 1 and modulus 2 this is 0.
            int check = (unitValue + current) * current % modulus;
            // Decodes a class name and a method name, loads the class and looks up a public method
            // with no parameters (the null parameter-type array).
            Method method = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0d0),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f09f),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de051),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)), null);
            Object result;
            try {
                // A null receiver makes this a static call and the null argument array passes no
                // arguments; the result must be an Integer, or the cast below throws
                // ClassCastException, and a null result throws NullPointerException on unboxing.
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Throws the exception raised inside the invoked method itself rather than the
                // reflection wrapper, so callers see the real cause.
                throw e.getCause();
            }
            // When the reflective result differs from the local check, state and then expected are
            // reloaded from two more reflective calls, in that order.
            if (check != ((Integer) result).intValue()) {
                Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de019),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3fb),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f096),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // state changes before the second lookup runs, so that lookup's decoded names are
                // computed after this assignment.
                state = (Integer) stateResult;
                Method expectedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0e5),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ac),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a388),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // expected changes only on this mismatch path; otherwise it keeps its default of
                // 0.
                expected = (Integer) expectedResult;
            }
            // Reached only if nothing above threw, so a set TAG means the checks all completed.
            TAG = tag;
        } catch (Throwable thrown) {
            // A throwable escaping a static initializer is wrapped by the JVM in
            // ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the tag as given; a null tag is later appended by StringBuilder or concatenation as
     * the text "null".
     */
    public TaggedLogger(String tag) {
        this.baseTag = tag;
    }

    /**
     * Returns a fixed 33; this getter and the three below read no state and have no side effects.
     */
    public static int getLevelThirtyThree() {
        return 33;
    }

    public static int getLevelOne() {
        return 1;
    }

    public static int getLevelTwo() {
        return 2;
    }

    public static int getLevelZero() {
        return 0;
    }

    /**
     * Logs msg at error level under a decoded tag; declares Throwable, so reflective failures
     * reach the caller directly instead of going through rethrow.
     */
    public static void logError(String msg) throws Throwable {
        // The two tag key chars are taken before any other generator call in this method and are
        // used only at the final Log.e, so moving these lines changes which generator values
        // become the key if those methods return a different value on each call.
        char tagKey = (char) (SeededRandom.nextRandomValue() ^ 0x890de059);
        char tagKey2 = (char) (SplitMixRandom.nextInt() ^ 0xffd5a335);
        // Snapshot of state before the reflective call; the second check below uses this snapshot,
        // while the first check rereads state.
        int current = state;
        Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de083),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a39c),
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f071)))
                .getMethod(StringDecoder.decodeOneKeyInterned("",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea586),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe)), null);
        Object result;
        try {
            // Static, no-argument call whose Integer result feeds only the second check.
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Unboxing throws NullPointerException if the invoked method returned null.
        int value = (Integer) result;
        int latest = state;
        // Uses the current state, unitValue, modulus and expected; with expected still 0 and
        // unitValue 1, the left side is 0 for any state.
        if ((unitValue + latest) * latest % modulus != expected) {
            Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3cf),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0e5),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de06e),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f087),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)), null);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer) stateResult;
            // After a reload, expected is fixed at 13 rather than taken from a method.
            expected = 13;
        }
        // Combines the reflective value with the snapshot, not with the state that may have just
        // been reloaded; for example value 1 and current 29 give 30 * 29 = 870, and 870 % 2 = 0.
        if ((value + current) * current % modulus != 0) {
            Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0fc),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09e)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f033),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de092)), null);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer) stateResult;
            // When both checks fail, this 42 overwrites the 13 set by the first branch.
            expected = 42;
        }
        // The message goes to the log only after both checks finish; if either throws, nothing is
        // logged.
        Log.e(StringDecoder.decodeOneKeyInterned("", tagKey, tagKey2), msg);
    }

    /**
     * Builds a logger and then calls one no-argument method on it reflectively; the caller gets
     * the instance only if that call succeeds.
     */
    public static TaggedLogger createAndInit(String tag) throws Throwable {
        // The constructor only stores the tag; any further setup comes from the reflective call at
        // the end.
        TaggedLogger logger = new TaggedLogger(tag);
        Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c0),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de0b4),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)))
                .getMethod(StringDecoder.decodeOneKeyInterned("",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d7),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int value = (Integer) result;
        // Tests the reflective result itself, not state; a result of 3 with unitValue 1 gives (1 +
        // 3) * 3 = 12, and 12 % 2 = 0.
        if ((unitValue + value) * value % modulus != 0) {
            Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0c0),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a330)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de00d),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f06b),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f077)), null);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer) stateResult;
            expected = 50;
        }
        // Looks up the method by decoded class and method names; if that method is not declared
        // for TaggedLogger instances, the invoke below fails with IllegalArgumentException.
        Method initMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5db),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a335)))
                .getMethod(StringDecoder.decodeOneKeyInterned("",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ca),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de093)), null);
        try {
            // Passing the new logger as receiver runs the method on that instance; an exception it
            // throws is unwrapped and thrown, and the logger is dropped.
            initMethod.invoke(logger, null);
            return logger;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Returns the CRC32 of the input's bytes as lowercase hex; the reflective checks in between
     * can change the shared fields but never the returned value.
     */
    public static String crc32Hex(String input) {
        try {
            CRC32 crc32 = new CRC32();
            // getBytes() uses the platform default charset, so non-ASCII input can give different
            // checksums on different platforms; a null input throws NullPointerException, passed
            // on through rethrow.
            crc32.update(input.getBytes());
            // CRC32.getValue returns the 32-bit checksum as a non-negative long between 0 and 2^32
            // - 1.
            long crcValue = crc32.getValue();
            Method method = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5df),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3eb),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f074)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflective result plus unitValue; for example a result of 1 gives 2.
            int sum = ((Integer) result).intValue() + unitValue;
            Method factorMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ad),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea555),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f03b),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)), null);
            Object factor;
            try {
                factor = factorMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // With sum 2 and a factor of 3: 2 * 3 = 6, 6 % 2 = 0, which matches expected only
            // while expected is 0.
            if (sum * ((Integer) factor).intValue() % modulus != expected) {
                int current = state;
                // Computed from the state at this point, before the divisor lookup.
                int product = (unitValue + current) * current;
                Method divisorMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f066),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f01a),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a335)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a303),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a38d),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9)), null);
                Object divisor;
                try {
                    divisor = divisorMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A divisor result of 0 raises ArithmeticException, which is rethrown and means no
                // hash is returned.
                if (product % ((Integer) divisor).intValue() != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a384),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a335)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5de),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7)), null);
                    Object stateResult;
                    try {
                        stateResult = stateMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    state = (Integer) stateResult;
                    Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f026),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea505),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de099)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de090),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a333)), null);
                    Object expectedResult;
                    try {
                        expectedResult = expectedMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expected = (Integer) expectedResult;
                }
                // Runs on every outer mismatch, after the optional inner reload, so this state
                // overwrites the one set inside the inner branch.
                Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f017),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07d)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea586),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateResult;
                // expected ends at 28 on this path, replacing any value loaded in the inner
                // branch.
                expected = 28;
            }
            // Casting to int keeps the low 32 bits and toHexString prints them unsigned without
            // leading zeros; the well-known CRC32 check value for "123456789" is 0xCBF43926,
            // giving "cbf43926", and a checksum of 0x0000ABCD gives "abcd".
            return Integer.toHexString((int) crcValue);
        } catch (Throwable thrown) {
            // Lets the method throw checked exceptions from the reflective calls without declaring
            // them.
            throw rethrow(thrown);
        }
    }

    /**
     * Logs msg at warning level under a decoded tag; it declares no exception, and failures go out
     * unchecked through rethrow.
     */
    public static void logWarning(String msg) {
        try {
            // Check on the state snapshot before any tag key is taken.
            int current = state;
            if ((unitValue + current) * current % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea57e),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a39b),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea567),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de093)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateResult;
                Method expectedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3a4),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea530),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            // The first tag key char is taken here, after the first check, and the second key is
            // derived from the seed saved on the next line.
            char tagKey = (char) (SeededRandom.nextRandomValue() ^ 0x890de035);
            // Saved raw and XORed with a constant only at the Log.w call, so the second key char
            // comes from this single generator call.
            int seed = SeededRandom.nextRandomValue();
            int latest = state;
            // Rereads state, which the first branch may have replaced.
            if ((unitValue + latest) * latest % modulus != 0) {
                // state is set to 83 before expected is reloaded; (1 + 83) * 83 = 6972, and 6972 %
                // 2 = 0.
                state = 83;
                Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (0xffd5a3a4 ^ SplitMixRandom.nextInt()),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a306),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f8)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a364),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a333)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            // The tag is decoded from the two keys taken earlier in this method.
            Log.w(StringDecoder.decodeOneKeyInterned("", tagKey, (char) (0x890de099 ^ seed)), msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The only log method here with no reflection and no try block; decoding is the only thing
     * that can throw.
     */
    public static void logDebug(String msg) {
        int current = state;
        // Same parity check as elsewhere; a failure sets fixed values instead of calling out.
        if ((unitValue + current) * current % modulus != 0) {
            // (1 + 52) * 52 = 2756, and 2756 % 2 = 0, so the next call's check on these values
            // passes.
            state = 52;
            expected = 48;
        }
        // The tag keys are taken at log time, after the check.
        Log.d(StringDecoder.decodeOneKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de056),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)), msg);
    }

    /**
     * Logs msg at info level; a mismatch here changes unitValue, which alters every later check
     * that uses it.
     */
    public static void logInfo(String msg) {
        try {
            int current = state;
            // Computed before the reflective call, so the comparison uses the pre-call state.
            int check = (unitValue + current) * current % modulus;
            Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de05e),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07e),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a343),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0d3),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de099)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On mismatch, state and unitValue are set together so that later checks run on the
            // new pair.
            if (check != ((Integer) result).intValue()) {
                state = 16;
                unitValue = 96;
                // The new pair gives (96 + 16) * 16 = 1792 and 1792 % 2 = 0, so state 22 and
                // unitValue 83 apply only when modulus makes this nonzero.
                if ((96 + 16) * 16 % modulus != 0) {
                    state = 22;
                    unitValue = 83;
                }
            }
            // The tag is decoded from three key chars, so it uses the two-key decoder.
            Log.i(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0e1),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f00f),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb)), msg);
        } catch (Throwable thrown) {
            // Lets the method throw checked exceptions from the reflective calls without declaring
            // them.
            throw rethrow(thrown);
        }
    }

    /**
     * Logs baseTag, a decoded separator and msg at info level; the tag is decoded first, before
     * any check.
     */
    public void logInfoTagged(String msg) {
        try {
            // The tag keys are taken at the start, before the reflective call.
            String tag = StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c1),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd));
            // The builder is filled in stages: baseTag after the first check, and the separator
            // and msg at the log call.
            StringBuilder builder = new StringBuilder();
            int current = state;
            Method method = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f04f),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f6)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ed),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f072)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Combines the reflective result with the state snapshot; a result of 1 and state 29
            // give 30 * 29 = 870, and 870 % 2 = 0.
            if ((((Integer) result).intValue() + current) * current % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea578),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3b9),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de082),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateResult;
                // Resetting expected to 0 makes the next check compare against zero again.
                expected = 0;
            }
            // baseTag is appended between the two checks, but the checks do not depend on it.
            builder.append(baseTag);
            int latest = state;
            // Compares with expected, which the branch above may have just set to 0.
            if ((unitValue + latest) * latest % modulus != expected) {
                Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5b3),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f071)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (0xbf8ea5fd ^ RandomSeeder.getSeed()),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09a)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateResult;
                expected = 57;
            }
            // The separator is decoded at log time; the final text is baseTag, then the separator,
            // then msg.
            Log.i(tag, builder.append(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0fd),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073))).append(msg).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs baseTag, a decoded separator and msg at debug level; the message is built before any
     * check, so no check can change its text.
     */
    public void logDebugTagged(String msg) throws Throwable {
        String tag = StringDecoder.decodeOneKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de07b),
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07c));
        // Fixed at this point; later changes to the shared fields only affect what the checks
        // read.
        StringBuilder formattedMessage = new StringBuilder().append(baseTag)
                .append(StringDecoder.decodeOneKeyInterned("",
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a391),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe))).append(msg);
        int current = state;
        // unitValue is copied once so that both checks below use the same value.
        int unit = unitValue;
        // With state 29 and unitValue 1 the product is 30 * 29 = 870.
        int product = (current + unit) * current;
        Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a3b2),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c6),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de09a)))
                .getMethod(StringDecoder.decodeOneKeyInterned("",
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f01c),
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Divides by the reflective result rather than by modulus; a result of 0 raises
        // ArithmeticException and nothing is logged.
        if (product % ((Integer) result).intValue() != 0) {
            Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f011),
                    (char) (0xb5b7f07c ^ WarmedSeedSource.getWarmedSeed())))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea59b),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)), null);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer) stateResult;
            expected = 76;
        }
        // Uses the snapshots current and unit again, not any state reloaded just above, so both
        // checks test the same pair.
        if ((unit + current) * current % modulus != 0) {
            Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea530),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)), null);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer) stateResult;
            expected = 66;
        }
        // Logged only after both checks complete.
        Log.d(tag, formattedMessage.toString());
    }

    /**
     * Logs baseTag, a decoded separator and msg at error level; string concatenation writes a null
     * baseTag or msg as "null".
     */
    public void logErrorTagged(String msg) throws Throwable {
        String tag = StringDecoder.decodeTwoKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de0f9),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c5),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a330));
        // The message is built before the checks and is not changed by them.
        String formattedMessage = baseTag + StringDecoder.decodeOneKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de041),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)) + msg;
        int current = state;
        // Only a failed parity check leads to the reflective calls in this method.
        if ((unitValue + current) * current % modulus != 0) {
            // Set before the lookups, so the later comparison against expected uses 41 unless this
            // path reloads it.
            state = 69;
            expected = 41;
            Method method = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea523),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de088),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) result).intValue() + unitValue;
            Method factorMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3f5),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a321),
                    (char) (0x890de09d ^ SeededRandom.nextRandomValue())))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0f2),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de004),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de098)), null);
            Object factor;
            try {
                factor = factorMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // For example factor 3 and sum 2 give 6 % 2 = 0, which differs from 41 and reloads
            // state and then expected.
            if (((Integer) factor).intValue() * sum % modulus != expected) {
                Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a39e),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea528),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a38d),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f074)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateResult;
                Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f031),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea55c),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de02d),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de089),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f075)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
        }
        // The error entry is written whatever the checks did, unless one of them threw.
        Log.e(tag, formattedMessage);
    }

    /**
     * Records the current time as the start for logElapsedTime and logs a decoded start marker
     * after baseTag.
     */
    public void startTiming() throws Throwable {
        int current = state;
        Method method = Class.forName(StringDecoder.decodeOneKeyInterned("",
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a37d),
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f072)))
                .getMethod(StringDecoder.decodeTwoKeyInterned("",
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0e5),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de04f),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The sum uses the snapshot current but is multiplied by a fresh read of state; the two
        // match unless another thread changed state in between.
        if ((((Integer) result).intValue() + current) * state % modulus != expected) {
            // state becomes 73 before the lookup for the next expected value.
            state = 73;
            Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a31f),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f00c),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f074)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de085),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f8)), null);
            Object expectedResult;
            try {
                expectedResult = expectedMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) expectedResult;
            int latest = state;
            // (1 + 73) * 73 = 5402, and 5402 % 2 = 0, so with unitValue 1 and modulus 2 this
            // branch leaves expected to the line below.
            if ((unitValue + latest) * latest % modulus != 0) {
                state = 34;
                expected = 30;
            }
            // Runs after the inner branch, so the reflective value replaces any 30 set just above.
            expected = value;
        }
        // Stored after the checks, so time spent in reflection is not counted in the elapsed
        // figure.
        startTime = System.currentTimeMillis();
        // Logs only baseTag plus a decoded suffix; msg is not involved because this method takes
        // none.
        Log.d(StringDecoder.decodeTwoKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de082),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c8),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)),
                baseTag + StringDecoder.decodeTwoKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de039),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea548),
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070)));
    }

    /**
     * Logs baseTag, a decoded separator and msg at warning level; the separator is decoded before
     * the checks and appended between them.
     */
    public void logWarningTagged(String msg) throws Throwable {
        String tag = StringDecoder.decodeOneKeyInterned("",
                (char) (SeededRandom.nextRandomValue() ^ 0x890de03e),
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f075));
        // baseTag goes in first; the separator is added after the first check.
        StringBuilder builder = new StringBuilder().append(baseTag);
        // Decoded now but appended only after the first check, so its key chars come before that
        // check's generator calls.
        String separator = StringDecoder.decodeOneKeyInterned("",
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f093),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de092));
        int current = state;
        // Compares with expected, which starts at 0 if no earlier call set it.
        if ((unitValue + current) * current % modulus != expected) {
            Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0bb),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f001),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a307),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07d)), null);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer) stateResult;
            expected = 93;
        }
        // The separator is appended whatever the first check found.
        builder.append(separator);
        int latest = state;
        // Built from the state as it stands after the possible reload above.
        int product = (unitValue + latest) * latest;
        Method method = Class.forName(StringDecoder.decodeOneKeyInterned("",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea548),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f8)))
                .getMethod(StringDecoder.decodeOneKeyInterned("",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea503),
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f071)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Divides by the reflective result; a result of 0 raises ArithmeticException and the
        // warning is not logged.
        if (product % ((Integer) result).intValue() != expected) {
            Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a345),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f08c),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f074)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de00d),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d2),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f077)), null);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer) stateResult;
            Method expectedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f068),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0b9),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea549),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
            Object expectedResult;
            try {
                expectedResult = expectedMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        // msg is appended last, so the entry reads baseTag, separator, msg.
        Log.w(tag, builder.append(msg).toString());
    }

    /**
     * Logs baseTag, a decoded separator, the milliseconds since startTiming and a decoded suffix,
     * and then runs one more state check.
     */
    public void logElapsedTime() {
        try {
            // Measured first, so the reflective work below is not counted; with startTime 1000 and
            // now 1250, elapsed is 250. If startTiming never ran, startTime is 0 and this is the
            // full epoch time in milliseconds.
            long elapsed = System.currentTimeMillis() - startTime;
            String tag = StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3c1),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a333));
            // Only baseTag is added here; the rest is appended in the Log.d call.
            StringBuilder message = new StringBuilder().append(baseTag);
            // The separator keys are taken early and used only in the Log.d call, after the
            // reflective lookups.
            char separatorKey = (char) (RandomSeeder.getSeed() ^ 0xbf8ea598);
            char separatorKey2 = (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9);
            Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0c6),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f033),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09e)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0e5),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c3),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            // Tests the reflective result itself, not state.
            if ((unitValue + value) * value % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0b3),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a38b),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de098)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea59d),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f030),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateResult;
                Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea56f),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea561),
                        (char) (0xffd5a333 ^ SplitMixRandom.nextInt())))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f087),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            // The decoded separator and suffix surround the elapsed number; the entry is written
            // before the final check.
            Log.d(tag, message.append(StringDecoder.decodeOneKeyInterned("", separatorKey, separatorKey2))
                    .append(elapsed)
                    .append(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0c2),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09d))).toString());
            // Runs after the entry is written, so a failure here throws although the message was
            // already logged.
            int current = state;
            if ((unitValue + current) * current % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3f1),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3cc),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de092)), null);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                state = (Integer) stateResult;
                Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f06d),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de02d),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a335)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea563),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f004),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
        } catch (Throwable thrown) {
            // Lets the method throw checked exceptions from the reflective calls without declaring
            // them.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
