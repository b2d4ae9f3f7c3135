/*
 * Android logcat wrappers whose tags and fixed message pieces are decoded at run time from
 * character arguments, in static forms and in instance forms that start each message with the
 * logger's prefix. Every logging method except error first runs arithmetic checks on the shared
 * public static integers operand1, operand2, modulo and result. On a mismatch, a check overwrites
 * operand1 and result with constants, or with Integer values returned by static no-argument
 * methods that are found by reflection from decoded class and method names. markStart records
 * startTime, which logElapsed subtracts from the current time, so markStart must run first for a
 * meaningful figure. crc32Hex returns a string's CRC-32 as hex, and reflection failures are
 * unwrapped to their cause and rethrown unchanged.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import android.util.Log;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

import unnamed.ArithmeticHelper;

// Tagged logging helpers; the static integers hold the state of the obfuscation checks.
public class TmxLogger {
    /**
     * Most checks compute (operand2 + operand1) * operand1 % modulo and compare it with result or
     * with zero. With modulo 2, the product of two consecutive ints is even even after overflow,
     * e.g. (1 + 18) * 18 = 342, so the remainder is 0.
     */
    public static int modulo = 2;
    /**
     * Added to operand1 in the checks; nothing in this class reassigns it, so it stays 1.
     */
    public static int operand2 = 1;
    /**
     * Defaults to 0 and is set to 18 in the static initializer; checks overwrite it with constants
     * or with Integer values returned by reflective calls.
     */
    public static int operand1;
    /**
     * Expected remainder for the checks. It defaults to 0, which matches the even product until a
     * branch stores a nonzero constant such as 73 or 98.
     */
    public static int result;

    /**
     * Assigned once in the static initializer; as a static final it must be assigned on every path
     * that completes normally, which is why the catch below ends in a throw.
     */
    private static final String defaultTag;

    /**
     * Wall-clock milliseconds set by markStart and read by logElapsed; before markStart it is 0,
     * so logElapsed would report the full epoch time.
     */
    private long startTime;

    /**
     * Text placed at the front of the messages from the instance logging methods; fixed for the
     * life of the instance.
     */
    private final String prefix;

    static {
        try {
            // Trace with the defaults: check = (18 + 1) * 18 % 2 = 342 % 2 = 0 and result is still
            // 0. The reflective branch then runs only if ArithmeticHelper.evaluate returns
            // nonzero, which stores result 73 and makes 0 != 73.
            operand1 = 18;
            int first = operand1;
            int second = operand2;
            int mod = modulo;
            int check = (first + second) * first % mod;
            if (ArithmeticHelper.evaluate(first, second, first, mod) != 0) {
                operand1 = 66;
                result = 73;
            }
            if (check != result) {
                // Looks up a public static no-argument method by decoded class and method names; a
                // null parameter-type list and a null argument array both count as empty.
                Method method = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.nextSeed() ^ 0x57a7b911),
                        (char) (SeedGenerator.nextSeed() ^ 0x57a7b985),
                        (char) (MaskGenerator.nextMask() ^ 0xa29fbb6c)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.nextSeed() ^ 0x57a7b940),
                        (char) (MaskGenerator.nextMask() ^ 0xa29fbb6d)), null);
                Object o;
                try {
                    o = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    // Unwrapping InvocationTargetException rethrows whatever the invoked method
                    // threw, rather than the reflection wrapper.
                    throw e.getCause();
                }
                // The cast requires the invoked method to return an Integer or an int, which
                // invoke boxes; any other type throws ClassCastException.
                operand1 = (Integer) o;
                result = 98;
            }
            // Reached only after both checks complete, so any failure above leaves the field
            // unassigned and the class uninitialized.
            defaultTag = StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8589a),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872));
        } catch (Throwable thrown) {
            // Static initializers cannot throw checked exceptions, so sneakyThrow passes any
            // failure on unchanged. The JVM then wraps a non-Error throwable in
            // ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the prefix as given; a null prefix later appears as the text "null" through
     * StringBuilder.append and string concatenation.
     */
    public TmxLogger(String prefix) {
        this.prefix = prefix;
    }

    public static int getSeventyTwo() {
        return 72;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static void warn(String str) throws Throwable {
        // The tag's first character is drawn here, before the checks, and is combined with its
        // second character only afterwards at str2.
        char c = (char) (MaskGenerator.nextMask() ^ 0xa29fbba2);
        int first = operand1;
        // A mismatch here means an earlier branch stored a nonzero result. operand1 is then
        // replaced by a reflected value and result is set to 75.
        if ((operand2 + first) * first % modulo != result) {
            Method method = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbb8c),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85820),
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b972)))
                    .getMethod(StringDecoder.decode("",
                    (char) (KeyGenerator.nextKey() ^ 0x8da1979), (char) (MaskGenerator.nextMask() ^ 0xa29fbb6e)),
                    null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            operand1 = (Integer) o;
            result = 75;
        }
        String str2 = StringDecoder.decode("", c, (char) (SeedGenerator.nextSeed() ^ 0x57a7b971));
        // A second reflected Integer goes through the same formula but is compared with zero, not
        // result. A nonzero remainder refreshes both operand1 and result from two more reflective
        // calls.
        Method method = Class.forName(StringDecoder.decode("",
                (char) (MaskGenerator.nextMask() ^ 0xa29fbb9c), (char) (KeyGenerator.nextKey() ^ 0x8da19f1)))
                .getMethod(StringDecoder.decodeWithTable("",
                (char) (MaskGenerator.nextMask() ^ 0xa29fbbaa),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85867),
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b970)), null);
        Object o;
        try {
            o = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int intValue = (Integer) o;
        if ((operand2 + intValue) * intValue % modulo != 0) {
            Method method1 = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (KeyGenerator.nextKey() ^ 0x8da1990), (char) (MaskGenerator.nextMask() ^ 0xa29fbb58),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (KeyGenerator.nextKey() ^ 0x8da191a), (char) (KeyGenerator.nextKey() ^ 0x8da1950),
                    (char) (KeyGenerator.nextKey() ^ 0x8da19fd)), null);
            Object o1;
            try {
                o1 = method1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            operand1 = (Integer) o1;
            Method method2 = Class.forName(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85824),
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b97a)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b93f),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)), null);
            Object o2;
            try {
                o2 = method2.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            result = (Integer) o2;
        }
        // The caller's text is logged as passed, at warning level, under the decoded tag.
        Log.w(str2, str);
    }

    public static String crc32Hex(String input) {
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android, so the
            // checksum covers the encoded bytes. A null input fails here with
            // NullPointerException, which the catch rethrows unchanged.
            byte[] bytes = input.getBytes();
            CRC32 crc32 = new CRC32();
            crc32.update(bytes);
            // CRC32.getValue returns the unsigned 32-bit checksum in a long, from 0 to 0xFFFFFFFF.
            long value = crc32.getValue();
            int first = operand1;
            int second = operand2;
            // sum keeps operand1 as it was on entry, while the second comparison multiplies it by
            // operand1 after the possible reset to 57.
            int sum = first + second;
            int mod = modulo;
            if ((second + first) * first % mod != 0) {
                operand1 = 57;
                result = 78;
            }
            if (sum * operand1 % mod != result) {
                operand1 = 84;
                Method method = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (KeyGenerator.nextKey() ^ 0x8da199f),
                        (char) (SeedGenerator.nextSeed() ^ 0x57a7b9e9),
                        (char) (SeedGenerator.nextSeed() ^ 0x57a7b974)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d0),
                        (char) (SeedGenerator.nextSeed() ^ 0x57a7b96c),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)), null);
                Object o;
                try {
                    o = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    // Other reflection failures, such as a missing class or method, are rethrown
                    // as they are.
                    throw e;
                }
                result = (Integer) o;
            }
            // Casting to int keeps the low 32 bits, and toHexString prints them unsigned,
            // lowercase and without leading zeros. For example, 0x00ABCDEF gives "abcdef", and the
            // empty string, whose CRC-32 is 0, gives "0".
            return Integer.toHexString((int) value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs the message unchanged at error level under a tag decoded from three characters; unlike
     * the other loggers it runs no check first.
     */
    public static void error(String str) {
        Log.e(StringDecoder.decodeWithTable("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb8580e),
                (char) (MaskGenerator.nextMask() ^ 0xa29fbb76), (char) (KeyGenerator.nextKey() ^ 0x8da19fc)), str);
    }

    public static TmxLogger createAndStart(String prefix) throws Throwable {
        // The logger is built before any check, so a failure below discards it and nothing is
        // returned.
        TmxLogger logger = new TmxLogger(prefix);
        int first = operand1;
        int second = operand2;
        // With the starting values the product is 342 and the remainder 0. This branch therefore
        // runs only once result holds a nonzero value, and then it sets operand1 to 8 and result
        // to 95.
        if ((first + second) * first % modulo != result) {
            operand1 = 8;
            result = 95;
        }
        int updated = operand1;
        // product uses operand1 after that possible reset, and its divisor is the reflected
        // Integer below; a returned 0 makes the remainder throw ArithmeticException.
        int product = (second + updated) * updated;
        Method method = Class.forName(StringDecoder.decode("",
                (char) (MaskGenerator.nextMask() ^ 0xa29fbb3d),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)))
                .getMethod(StringDecoder.decode("",
                (char) (MaskGenerator.nextMask() ^ 0xa29fbba5), (char) (MaskGenerator.nextMask() ^ 0xa29fbb6b)),
                null);
        Object o;
        try {
            o = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (product % ((Integer) o).intValue() != result) {
            Method method1 = Class.forName(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8589e),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b971), (char) (KeyGenerator.nextKey() ^ 0x8da19ff)),
                    null);
            Object o1;
            try {
                o1 = method1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            operand1 = (Integer) o1;
            result = 91;
        }
        // Instance method looked up by name and invoked on the new logger.
        Method method1 = Class.forName(StringDecoder.decode("",
                (char) (MaskGenerator.nextMask() ^ 0xa29fbbcb), (char) (MaskGenerator.nextMask() ^ 0xa29fbb6f)))
                .getMethod(StringDecoder.decode("",
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b9aa), (char) (KeyGenerator.nextKey() ^ 0x8da19fa)),
                null);
        try {
            // The null argument array means the instance method takes no arguments. The logger is
            // returned only if that call succeeds; otherwise the call's own exception propagates.
            method1.invoke(logger, null);
            return logger;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void info(String str) throws Throwable {
        // Both tag characters are fixed here: c directly, and mask, whose XOR forms the second
        // character at str2.
        char c = (char) (RandomStateGenerator.nextValue() ^ 0xfeb8580a);
        int mask = MaskGenerator.nextMask();
        int first = operand1;
        Method method = Class.forName(StringDecoder.decodeWithTable("",
                (char) (MaskGenerator.nextMask() ^ 0xa29fbbee), (char) (MaskGenerator.nextMask() ^ 0xa29fbbf6),
                (char) (MaskGenerator.nextMask() ^ 0xa29fbb6b)))
                .getMethod(StringDecoder.decode("",
                (char) (KeyGenerator.nextKey() ^ 0x8da19ef), (char) (SeedGenerator.nextSeed() ^ 0x57a7b977)),
                null);
        Object o;
        try {
            o = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The reflected Integer and operand1 go through ck_2.d. A nonzero remainder modulo modulo
        // sets operand1 to 88 and takes result from another reflective call.
        if (ck_2.d((Integer) o, first, first) % modulo != 0) {
            operand1 = 88;
            Method method1 = Class.forName(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85825),
                    (char) (KeyGenerator.nextKey() ^ 0x8da19f1)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbb2d),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c7),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)), null);
            Object o1;
            try {
                o1 = method1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            result = (Integer) o1;
        }
        String str2 = StringDecoder.decode("", c, (char) (mask ^ 0xa29fbb69));
        int updated = operand1;
        // Rechecks with the possibly updated operand1; a mismatch stores the constants 87 and 29.
        if ((operand2 + updated) * updated % modulo
                != result) {
            operand1 = 87;
            result = 29;
        }
        Log.i(str2, str);
    }

    public static void debug(String msg) {
        // Both tag characters are drawn before the checks; key stays an int and is narrowed to
        // char only at the Log.d call.
        char c = (char) (RandomStateGenerator.nextValue() ^ 0xfeb85805);
        int key = RandomStateGenerator.nextValue() ^ 0xfeb8587c;
        int first = operand1;
        int second = operand2;
        int mod = modulo;
        if ((first + second) * first % mod != 0) {
            operand1 = 69;
            result = 29;
        }
        // Uses first from entry but operand1 as possibly reset just above. With first 18 and
        // operand1 69, (18 + 1) * 69 = 1311 leaves remainder 1, which differs from result 29, so
        // 39 and 77 are stored.
        if ((first + second) * operand1 % mod
                != result) {
            operand1 = 39;
            result = 77;
        }
        // The message is logged whatever the checks found; they only change the shared integers.
        Log.d(StringDecoder.decode("", c, (char) key), msg);
    }

    public void debugWithPrefix(String str) throws Throwable {
        String str2 = StringDecoder.decode("", (char) (MaskGenerator.nextMask() ^ 0xa29fbb33),
                (char) (MaskGenerator.nextMask() ^ 0xa29fbb61));
        // The message is built as prefix, then a separator decoded from c, c1 and c2, then the
        // caller's text.
        StringBuilder builder = new StringBuilder().append(prefix);
        // Separator characters are drawn before the checks, although the separator itself is
        // decoded after them.
        char c = (char) (MaskGenerator.nextMask() ^ 0xa29fbb43);
        char c1 = (char) (SeedGenerator.nextSeed() ^ 0x57a7b9eb);
        char c2 = (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872);
        int first = operand1;
        // A nonzero remainder replaces both operand1 and result with Integers from two reflective
        // calls.
        if ((operand2 + first) * first % modulo != 0) {
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (KeyGenerator.nextKey() ^ 0x8da1932), (char) (KeyGenerator.nextKey() ^ 0x8da19f1)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (KeyGenerator.nextKey() ^ 0x8da193b), (char) (SeedGenerator.nextSeed() ^ 0x57a7b9c5),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)), null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            operand1 = (Integer) o;
            Method method1 = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ff),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85829),
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbb6b)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (0xa29fbb33 ^ MaskGenerator.nextMask()),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8584d),
                    (char) (KeyGenerator.nextKey() ^ 0x8da19f9)), null);
            Object o1;
            try {
                o1 = method1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            result = (Integer) o1;
        }
        String separator = StringDecoder.decodeWithTable("", c, c1, c2);
        int updated = operand1;
        // Checks again with the operand1 the previous branch may have stored; a nonzero remainder
        // sets operand1 to 67 and takes result from a reflected call.
        if ((operand2 + updated) * updated % modulo != 0) {
            operand1 = 67;
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (KeyGenerator.nextKey() ^ 0x8da1974), (char) (SeedGenerator.nextSeed() ^ 0x57a7b970)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b95f),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)), null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            result = (Integer) o;
        }
        Log.d(str2, builder.append(separator).append(str).toString());
    }

    public void infoWithPrefix(String str) throws Throwable {
        String str2 = StringDecoder.decode("", (char) (KeyGenerator.nextKey() ^ 0x8da19a1),
                (char) (KeyGenerator.nextKey() ^ 0x8da19fa));
        StringBuilder builder = new StringBuilder();
        // The message becomes prefix, then a piece decoded from two characters, then str.
        String prefix = this.prefix;
        int first = operand1;
        // Only this one check runs; on a nonzero remainder operand1 becomes 64 and result comes
        // from a reflective call.
        if ((operand2 + first) * first % modulo != 0) {
            operand1 = 64;
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858f6),
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbb6d)))
                    .getMethod(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8588e),
                    (char) (KeyGenerator.nextKey() ^ 0x8da19fb)), null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            result = (Integer) o;
        }
        Log.i(str2,
                builder.append(prefix)
                .append(StringDecoder.decode("", (char) (SeedGenerator.nextSeed() ^ 0x57a7b9b4),
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b970))).append(str).toString());
    }

    public void logElapsed() throws Throwable {
        // Elapsed time is taken at entry, so the checks and reflection below are not counted.
        // currentTimeMillis is wall-clock time, so a clock change since markStart can make the
        // figure wrong or negative.
        long elapsed = System.currentTimeMillis() - startTime;
        String str = StringDecoder.decode("", (char) (MaskGenerator.nextMask() ^ 0xa29fbbbb),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871));
        StringBuilder builder = new StringBuilder().append(prefix)
                .append(StringDecoder.decode("",
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85882),
                (char) (MaskGenerator.nextMask() ^ 0xa29fbb6e))).append(elapsed);
        // This seed is kept for the first character of the suffix appended at the final Log.d.
        int seed = SeedGenerator.nextSeed();
        int first = operand1;
        if ((operand2 + first) * first % modulo != 0) {
            operand1 = 22;
            result = 28;
        }
        Method method = Class.forName(StringDecoder.decode("",
                (char) (KeyGenerator.nextKey() ^ 0x8da1992), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)))
                .getMethod(StringDecoder.decodeWithTable("",
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb8584d),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d0),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)), null);
        Object o;
        Exception e;
        // Each labeled block breaks out on success. An InvocationTargetException is unwrapped to
        // its cause after the try, and any other reflection exception is rethrown as is.
        firstCall: {
            InvocationTargetException e1;
            try {
                try {
                    o = method.invoke(null, null);
                    break firstCall;
                } catch (InvocationTargetException e2) {
                    e1 = e2;
                }
            } catch (Exception e2) {
                e = e2;
                throw e;
            }
            throw e1.getCause();
        }
        // The first reflected value plus operand2 is multiplied by a second reflected value, and
        // that product modulo modulo is compared with result.
        int sum = ((Integer) o).intValue() + operand2;
        Method method1 = Class.forName(StringDecoder.decodeWithTable("",
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb858e4),
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b90c), (char) (SeedGenerator.nextSeed() ^ 0x57a7b973)))
                .getMethod(StringDecoder.decodeWithTable("",
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb858eb),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85801), (char) (KeyGenerator.nextKey() ^ 0x8da19fe)),
                null);
        Object o1;
        secondCall: {
            InvocationTargetException e1;
            try {
                try {
                    o1 = method1.invoke(null, null);
                    break secondCall;
                } catch (InvocationTargetException e2) {
                    e1 = e2;
                }
            } catch (Exception e2) {
                e = e2;
                throw e;
            }
            throw e1.getCause();
        }
        // On a mismatch, operand1 and result are both replaced by values from two further
        // reflective calls, using the same labeled-block pattern.
        if (sum * ((Integer) o1).intValue() % modulo != result) {
            Method method2 = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbbbd), (char) (MaskGenerator.nextMask() ^ 0xa29fbb72),
                    (char) (KeyGenerator.nextKey() ^ 0x8da19f9)))
                    .getMethod(StringDecoder.decode("",
                    (char) (KeyGenerator.nextKey() ^ 0x8da19e8), (char) (MaskGenerator.nextMask() ^ 0xa29fbb6f)),
                    null);
            Object o2;
            thirdCall: {
                InvocationTargetException e1;
                try {
                    try {
                        o2 = method2.invoke(null, null);
                        break thirdCall;
                    } catch (InvocationTargetException e2) {
                        e1 = e2;
                    }
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                throw e1.getCause();
            }
            operand1 = (Integer) o2;
            Method method3 = Class.forName(StringDecoder.decode("",
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbb18), (char) (MaskGenerator.nextMask() ^ 0xa29fbb6b)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85800),
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b920), (char) (SeedGenerator.nextSeed() ^ 0x57a7b976)),
                    null);
            Object o3;
            fourthCall: {
                InvocationTargetException e1;
                try {
                    try {
                        o3 = method3.invoke(null, null);
                        break fourthCall;
                    } catch (InvocationTargetException e2) {
                        e1 = e2;
                    }
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                throw e1.getCause();
            }
            result = (Integer) o3;
        }
        // The logged line is prefix, a decoded piece, the elapsed milliseconds, then a suffix
        // decoded from three characters.
        Log.d(str, builder.append(StringDecoder.decodeWithTable("", (char) (seed ^ 0x57a7b922),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb858b6),
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b976))).toString());
    }

    public void warnWithPrefix(String str) throws Throwable {
        String str2 = StringDecoder.decode("", (char) (MaskGenerator.nextMask() ^ 0xa29fbb69),
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b97b));
        // The prefix and a piece decoded from three characters are appended before the checks; the
        // caller's text goes at the end.
        StringBuilder builder = new StringBuilder().append(prefix)
                .append(StringDecoder.decodeWithTable("", (char) (KeyGenerator.nextKey() ^ 0x8da198d),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85885),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)));
        int first = operand1;
        int second = operand2;
        int mod = modulo;
        // Runs only on a mismatch with result. Inside, a nonzero ArithmeticHelper.evaluate first
        // stores 64 and 74, and then both values are replaced by reflected Integers.
        if ((first + second) * first % mod != result) {
            if (ArithmeticHelper.evaluate(first, second, first, mod) != 0) {
                operand1 = 64;
                result = 74;
            }
            Method method = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbbca), (char) (MaskGenerator.nextMask() ^ 0xa29fbb31),
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b977)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85896),
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b906), (char) (MaskGenerator.nextMask() ^ 0xa29fbb6d)),
                    null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            operand1 = (Integer) o;
            Method method1 = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (MaskGenerator.nextMask() ^ 0xa29fbb5a), (char) (SeedGenerator.nextSeed() ^ 0x57a7b9fe),
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b975)))
                    .getMethod(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8584f),
                    (char) (KeyGenerator.nextKey() ^ 0x8da19f8)), null);
            Object o1;
            try {
                o1 = method1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            result = (Integer) o1;
        }
        Log.w(str2, builder.append(str).toString());
    }

    public void markStart() throws Throwable {
        // The time is captured at entry but stored in startTime only after the checks, so the
        // recorded start is the moment markStart was entered.
        long currentTimeMillis = System.currentTimeMillis();
        int first = operand1;
        int second = operand2;
        int mod = modulo;
        // check uses the entry values and is later compared with a reflected Integer instead of
        // with result.
        int check = (first + second) * first % mod;
        if (ArithmeticHelper.evaluate(first, second, first, mod) != 0) {
            Method method = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85801),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8582a),
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b972)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858f3),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858be),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)), null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            operand1 = (Integer) o;
            result = 18;
        }
        Method method = Class.forName(StringDecoder.decodeWithTable("",
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b93d), (char) (KeyGenerator.nextKey() ^ 0x8da19ff),
                (char) (KeyGenerator.nextKey() ^ 0x8da19fb)))
                .getMethod(StringDecoder.decodeWithTable("",
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b9a9), (char) (SeedGenerator.nextSeed() ^ 0x57a7b957),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)), null);
        Object o;
        try {
            o = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A mismatch with the reflected value stores 78 and 70, but startTime is set either way.
        if (check != ((Integer) o).intValue()) {
            operand1 = 78;
            result = 70;
        }
        startTime = currentTimeMillis;
        // Announces the start with the prefix followed by a piece decoded from two characters.
        Log.d(StringDecoder.decode("", (char) (KeyGenerator.nextKey() ^ 0x8da19c3),
                (char) (SeedGenerator.nextSeed() ^ 0x57a7b971)),
                prefix + StringDecoder.decode("",
                (char) (KeyGenerator.nextKey() ^ 0x8da195a), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)));
    }

    public void errorWithPrefix(String str) throws Throwable {
        int first = operand1;
        // Sets 97 and 55 on a nonzero remainder. After that reset, (1 + 97) * 97 = 9506 is even,
        // so with modulo 2 the second branch is skipped.
        if ((operand2 + first) * first % modulo != 0) {
            operand1 = 97;
            result = 55;
        }
        String str2 = StringDecoder.decode("", (char) (SeedGenerator.nextSeed() ^ 0x57a7b909),
                (char) (MaskGenerator.nextMask() ^ 0xa29fbb6a));
        StringBuilder builder = new StringBuilder();
        int updated = operand1;
        if ((operand2 + updated) * updated % modulo != 0) {
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (SeedGenerator.nextSeed() ^ 0x57a7b930), (char) (MaskGenerator.nextMask() ^ 0xa29fbb6d)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583f),
                    (char) (KeyGenerator.nextKey() ^ 0x8da19ca), (char) (0xa29fbb6d ^ MaskGenerator.nextMask())),
                    null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            operand1 = (Integer) o;
            result = 17;
        }
        // Logs prefix, a piece decoded from three characters, and the caller's text at error
        // level.
        Log.e(str2,
                builder.append(prefix)
                .append(StringDecoder.decodeWithTable("", (char) (MaskGenerator.nextMask() ^ 0xa29fbb38),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85883),
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875))).append(str).toString());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable leaves unchanged, whether
        // checked or not, and T is inferred as RuntimeException at call sites. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end, which keeps defaultTag definitely assigned.
        throw (T) thrown;
    }
}
