/*
 * Static helpers that run nearly every step as a reflective call, on classes and methods whose
 * names cecccee builds at runtime from computed characters, and that keep a shared cache mapping
 * byte-array keys to objects. Callers hand in strings, byte arrays, ids and a Context; these are
 * passed in a fixed order to reflected methods, and byte arrays, strings or longs come back.
 * putCacheEntry fills the cache, and purgeExpired and removeEntry prune it under a lock on the
 * cache by splitting each key's string form into tokens. Most methods also test and rewrite the
 * shared ints multiplier, offset, modulus and checkValue, but no returned value is computed from
 * them. Failures that are not turned into an empty result are rethrown unchanged through
 * sneakyThrow.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import android.content.Context;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import nm.StringBuilders;

import unnamed.ArithmeticHelper;

public class cecccec {
    /**
     * Read only by loadKeyBytes, which passes it as the sole argument to a reflected method.
     * Nothing in this class assigns it, and the parameter of the same name in startSession shadows
     * it rather than setting it, so it stays null until other code assigns it.
     */
    public static String sessionId;
    /**
     * Read only by loadConfigBytes at call time and passed as the single argument of a reflected
     * method. Nothing in this class assigns it, so a call made before it is set passes null.
     */
    public static String accountKey;
    /**
     * offset, modulus, multiplier and checkValue are shared mutable ints that most methods test
     * with (offset + multiplier) * multiplier % modulus. With offset 1 and modulus 2 that
     * expression is 0 for every multiplier: (m + 1) * m is a product of consecutive integers and
     * is even, and int overflow keeps the parity. checkIntegrity can replace offset with a
     * reflected value, and every later test then behaves differently.
     */
    public static int offset;
    /**
     * Used as the right-hand side of % in many tests. The static block sets it to 2 and nothing in
     * this class assigns it again. A zero here would make each such test throw
     * ArithmeticException.
     */
    public static int modulus;
    /**
     * Set to 62 in the static block and later overwritten with constants or reflected ints by many
     * methods. Its value at any moment depends on which methods ran before.
     */
    public static int multiplier;
    /**
     * Starts at the int default 0 and is reassigned to constants or reflected ints by many
     * methods. Tests that compare against it, rather than against 0, therefore change outcome with
     * the call history.
     */
    public static int checkValue;
    /**
     * ByteBuffer keys compare by their remaining byte contents, so two distinct arrays holding the
     * same bytes address one entry. purgeExpired, removeEntry and startWorkerThread all
     * synchronize on this object while they use it. It is assigned once, at the end of the static
     * block.
     */
    public static final Map<ByteBuffer, Object> cache;

    static {
        // The whole initializer sits in one try. Any failure goes to sneakyThrow, and because this
        // is a static initializer the JVM reports a non-Error throwable as
        // ExceptionInInitializerError, after which the class cannot be used.
        try {
            // Worked case with these starting values: (1 + 62) * 62 = 3906, and 3906 % 2 = 0, so
            // the test below leaves multiplier at 62 and checkValue at 0.
            multiplier = 62;
            offset = 1;
            modulus = 2;
            // The map is built in a local and copied into the final field only on the last line of
            // the try. The field is therefore assigned exactly once, and only when every earlier
            // step succeeded.
            HashMap<ByteBuffer, Object> localHashMap = new HashMap<>();
            // Captures multiplier as 62 before anything can change it. d below uses this saved
            // value together with the possibly updated multiplier.
            int initialMultiplier = multiplier;
            // Both the class name and the method name come from cecccee, fed with characters
            // computed by XOR of a constant with an int returned by another class. The null
            // parameter list selects a public no-argument method, and the null receiver means it
            // must be static.
            Method notThisMethod = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d557), (char) (ceceece.cc0063cc0063c() ^ 0xb708d52f),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90562), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b85c),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)), null);
            Object result;
            try {
                result = notThisMethod.invoke(null, null);
            } catch (InvocationTargetException ite) {
                // Method.invoke wraps whatever the target threw in InvocationTargetException.
                // Rethrowing getCause lets the original exception reach the outer catch, and every
                // reflective call in this class follows the same pattern.
                throw ite.getCause();
            }
            // The reflected method must return an Integer. Any other type raises
            // ClassCastException, and null raises NullPointerException during unboxing.
            int value = (Integer) result;
            int current = multiplier;
            if ((offset + current) * current % modulus != 0) {
                multiplier = 51;
                checkValue = 8;
            }
            // d = (saved multiplier + value) * current multiplier. Value 3 with no reassignment
            // gives (62 + 3) * 62 = 4030. The int product can wrap silently for large values.
            int d = (initialMultiplier + value) * multiplier;
            Method method3 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cf7), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c2a), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4)), null);
            Object r;
            try {
                r = method3.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor is a reflected int, so a zero return throws ArithmeticException and
            // class initialization fails. While checkValue is 0, the test asks only whether d is a
            // multiple of that divisor. For example, 4030 % 5 = 0 leaves the fields alone.
            if (d % ((Integer) r).intValue() != checkValue) {
                multiplier = 91;
                checkValue = 19;
            }
            // Publishing the map here makes cache non-null for every method that runs after a
            // successful initialization.
            cache = localHashMap;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * These four accessors return fixed constants and read no shared state.
     */
    public static int getTwo() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwentyFour() {
        return 24;
    }

    /**
     * Parses epochString as a long and reports whether timeInMillis exceeds it by more than 10000.
     * Everything inside the true branch only rewrites multiplier and checkValue, and each path
     * through it returns true. A null or non-numeric epochString raises NumberFormatException,
     * which is rethrown through sneakyThrow.
     */
    private static boolean isStale(String epochString, long timeInMillis) {
        try {
            // Worked case: epoch "1000" with time 12000 gives 11000 > 10000, so the result is
            // true. A time of 11000 gives exactly 10000, and a time of 500 gives a negative
            // difference; both return false.
            if (timeInMillis - Long.parseLong(epochString) > 10000) {
                int current = multiplier;
                // Under the starting state the left side is 0 and checkValue is 0, so this block
                // runs only after offset, modulus, multiplier or checkValue has been changed
                // elsewhere.
                if ((offset + current) * current % modulus != checkValue) {
                    Method method1 = Class.forName(cecccee.cc0063ccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c90529),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5db),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c90541),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)), null);
                    Object r1;
                    try {
                        r1 = method1.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    multiplier = (Integer) r1;
                    Method method2 = Class.forName(cecccee.cccccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d566),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)))
                            .getMethod(cecccee.cc0063ccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c90515),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cc0),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d)), null);
                    Object r2;
                    try {
                        r2 = method2.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The chained assignment stores the reflected int into checkValue and also
                    // keeps it in result for the comparison on the next test.
                    int result = checkValue = (Integer) r2;
                    int updated = multiplier;
                    // If the new pair still fails the test, multiplier is replaced once more and
                    // checkValue is pinned to 39. Either way the method returns true, so only the
                    // age comparison decides the result.
                    if ((offset + updated) * updated % modulus != result) {
                        Method method3 = Class.forName(cecccee.cc0063ccc0063("",
                                (char) (ceecece.ccc00630063cc() ^ 0x63c9059e),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c65),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)))
                                .getMethod(cecccee.cccccc0063("",
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b895),
                                (char) (ceecece.ccc00630063cc() ^ 0x63c9054e)), null);
                        Object r3;
                        try {
                            r3 = method3.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        multiplier = (Integer) r3;
                        checkValue = 39;
                        return true;
                    }
                    return true;
                }
                return true;
            }
            // Reached only when the age is 10000 or less, including a negative age from an epoch
            // later than timeInMillis.
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Gets an int from a reflected call, builds a ceeeecc from it plus name and id, and passes
     * reg_id to a one-argument method on that object. It then calls a five-parameter static method
     * with the object, the int, name, id and the reg id, before a trailing state test. reg_id must
     * be non-null: a null value reaches the first call unchanged and then throws
     * NullPointerException at the isEmpty check, after that call has already run.
     */
    public static void registerPayload(String name, String id, String reg_id) {
        try {
            // getDeclaredMethod finds a method of any access level declared directly on the class
            // but not an inherited one. getMethod, used elsewhere, finds only public methods,
            // inherited ones included.
            Method m1 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b876), (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)))
                    .getDeclaredMethod(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90581), (char) (ceecece.ccc00630063cc() ^ 0x63c90598),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)), null);
            Object r1;
            try {
                r1 = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The boxed Integer is kept because it goes into the argument array later. Reflection
            // unboxes it to match the int parameter in slot 1.
            Integer a1 = (Integer) r1;
            int value = a1;
            // The same ceeeecc instance is the receiver of the next call and the first argument of
            // the five-parameter call, so the second call sees any state the first one left on it.
            ceeeecc r2 = new ceeeecc(value, name, id);
            Method m3 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c2a), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90530), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)),
                    Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9051d), (char) (ceceece.cc0063cc0063c() ^ 0xb708d506),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6))));
            Object[] regArgs = {reg_id};
            try {
                m3.invoke(r2, regArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The empty string is turned into null only for the five-parameter call. For example,
            // "" becomes null while "abc" stays "abc". The earlier instance call received reg_id
            // exactly as given.
            String regIdOrNull = reg_id.isEmpty() ? null : reg_id;
            Class<?> targetClass = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905f7), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82a)));
            String targetName = cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9056a), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd6),
                    (char) (0xb708d5b0 ^ ceceece.cc0063cc0063c()));
            // The parameter types must match the target's declared signature exactly, or
            // getDeclaredMethod throws NoSuchMethodException. Slot 1 is the primitive int.class,
            // so Integer.class would not match there.
            Class[] parameterTypes = new Class[5];
            parameterTypes[0] = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90588), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d)));
            Class type2 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90502), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)));
            Class type3 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d556), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)));
            Class type4 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90536), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)));
            parameterTypes[1] = int.class;
            parameterTypes[2] = type2;
            parameterTypes[3] = type3;
            parameterTypes[4] = type4;
            Method m2 = targetClass.getDeclaredMethod(targetName, parameterTypes);
            // The argument order mirrors parameterTypes: the ceeeecc object, its int, name, id,
            // then the reg id or null.
            Object[] args = {r2, a1, name, id, regIdOrNull};
            try {
                m2.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The remaining calls run after the work is finished. Their only effect is that
            // multiplier may become 50 and checkValue 43.
            Method m5 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b877), (char) (ccecece.c0063cc0063cc() ^ 0x80928cc8),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d522), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b87b),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdd)), null);
            Object r5;
            try {
                r5 = m5.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int f = (Integer) r5;
            Method m6 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d52c), (char) (ceceece.cc0063cc0063c() ^ 0xb708d557),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7)))
                    .getMethod(cecccee.cccccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d52a),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdc)), null);
            Object r6;
            try {
                r6 = m6.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // x is the sum of two reflected ints. It is multiplied by a third reflected int and
            // reduced modulo modulus before the comparison, with int overflow possible at each
            // step.
            int x = ((Integer) r6).intValue() + f;
            Method m7 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9055d), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd5)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90508), (char) (ceecece.ccc00630063cc() ^ 0x63c90546)), null);
            Object r7;
            try {
                r7 = m7.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) r7).intValue() * x % modulus != checkValue) {
                multiplier = 50;
                checkValue = 43;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes the current accountKey to a reflected one-argument static method and returns that
     * method's byte array as it is. A null result is returned as null, because casting null to
     * byte[] is allowed. The state tests afterwards do not touch the array.
     */
    public static byte[] loadConfigBytes() {
        try {
            Object[] args = {accountKey};
            Method method1 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905f5), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c5e), (char) (ceecece.ccc00630063cc() ^ 0x63c90549)),
                    Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905dd), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ba))));
            Object invoked;
            try {
                invoked = method1.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] result = (byte[]) invoked;
            // The tests below work on local copies of the shared fields. The second test compares
            // the result of ArithmeticHelper.evaluate with checkValue, and its outcome only
            // rewrites multiplier and checkValue.
            int A = multiplier;
            int B = offset;
            int C = modulus;
            if ((A + B) * A % C != 0) {
                multiplier = 37;
                checkValue = 47;
            }
            int A2 = multiplier;
            if (ArithmeticHelper.evaluate(A2, B, A2, C) != checkValue) {
                multiplier = 71;
                checkValue = 25;
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds one string in a fixed order: reason and a computed piece, an int derived from status,
     * another piece, timestamp, another piece, key, another piece, then a reflected long. The
     * string goes to a reflected method that returns bytes, and those bytes plus timeReference go
     * to a two-argument static method. Nothing is returned, and failures are rethrown through
     * sneakyThrow.
     */
    public static void sendReport(int reason, long status, String timestamp, String key, Object timeReference) {
        try {
            // reason is an int, so string concatenation renders it in decimal. For example, 7
            // becomes "7" followed by the piece cecccee returns.
            String rStr = reason + cecccee.cc0063ccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c90522),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b80b), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf));
            StringBuilder builder = new StringBuilder();
            int current = multiplier;
            // Under the starting state this test is false. When it is true, the only effect is to
            // replace multiplier and checkValue with reflected ints.
            if ((offset + current) * current % modulus != 0) {
                Method method1 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905e5),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8da),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cdc)))
                        .getMethod(cecccee.cc0063ccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c90524),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c16),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)), null);
                Object r1;
                try {
                    r1 = method1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) r1;
                Method method2 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c09), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054a), (char) (ceecece.ccc00630063cc() ^ 0x63c90500),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)), null);
                Object r2;
                try {
                    r2 = method2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) r2;
            }
            // append returns its receiver, so prefixBuilder and builder are the same object. The
            // reason text is appended only now, after the state block, so that block cannot affect
            // the text.
            StringBuilder prefixBuilder = builder.append(rStr);
            Object[] statusArgs = new Object[1];
            Method m3 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5a1), (char) (ceceece.cc0063cc0063c() ^ 0xb708d53d),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8f4), (char) (ccecece.c0063cc0063cc() ^ 0x80928c9b),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)), int.class);
            // The cast keeps only the low 32 bits of status. 4294967297L becomes 1, and
            // 2147483648L becomes -2147483648. The text receives the reflected method's result for
            // this int, not status itself.
            statusArgs[0] = (int) status;
            Object val;
            try {
                val = m3.invoke(null, statusArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // StringBuilders.concat receives the text built so far, ending with the mapped status
            // and the next piece, together with timestamp. Its returned StringBuilder serves as
            // header, and the following sections are appended to it.
            StringBuilder header = StringBuilders.concat(prefixBuilder.append(((Integer) val).intValue())
                    .append(cecccee.cc0063ccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928cfd),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d52a), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)))
                    .toString(), timestamp);
            int updated = multiplier;
            int product = (offset + updated) * updated;
            Method m4 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cbe), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)))
                    .getMethod(cecccee.cccccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c18),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)), null);
            Object r4;
            try {
                r4 = m4.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) r4).intValue() != checkValue) {
                multiplier = 9;
                Method m5 = Class.forName(cecccee.cccccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90593),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b826)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905d7), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)),
                        null);
                Object r;
                try {
                    r = m5.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) r;
            }
            Object[] finalArgs = new Object[2];
            Object[] contentArgs = new Object[1];
            // Continues the text as header plus a piece, then key, then another piece. That string
            // is handed to ArithmeticHelper.builderOf, whose StringBuilder then receives the
            // reflected long.
            StringBuilder content = ArithmeticHelper.builderOf(StringBuilders.concat(header.append(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905f5), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b827)))
                    .toString(), key)
                    .append(cecccee.cc0063ccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d575),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c60), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)))
                    .toString());
            Method m6 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b871),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d512), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3)), null);
            Object result;
            try {
                result = m6.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The long is appended in decimal, which completes the text. The finished string
            // becomes the sole argument of the byte-producing call.
            contentArgs[0] = content.append(((Long) result).longValue()).toString();
            Method m7 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b87e), (char) (ceceece.cc0063cc0063c() ^ 0xb708d55c),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b864), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ba)),
                    Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d596), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3))));
            Object h3;
            try {
                h3 = m7.invoke(null, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The bytes come first and timeReference second. timeReference is passed unchanged,
            // but it must fit the second declared parameter type, or invoke throws
            // IllegalArgumentException, which goes straight to the outer catch.
            finalArgs[0] = (byte[]) h3;
            finalArgs[1] = timeReference;
            Method m8 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9057a), (char) (ceecece.ccc00630063cc() ^ 0x63c90547)))
                    .getMethod(cecccee.cccccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c90523),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3)),
                    Class.forName(cecccee.cc0063ccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d550),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905b8), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829))),
                    Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d53e), (char) (ceceece.cc0063cc0063c() ^ 0xb708d533),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b))));
            try {
                m8.invoke(null, finalArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Parses tidString, maps it to an int through a reflected call, and searches every thread
     * group from the caller's group up to the top for a thread whose getId equals that int. It
     * returns true on the first match and false when no group holds one. A non-numeric tidString
     * raises NumberFormatException through sneakyThrow.
     */
    private static boolean isThreadAlive(String tidString) {
        try {
            Object[] args = new Object[1];
            int tid = Integer.parseInt(tidString);
            Method m1 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9050b), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdc)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b84f), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2)),
                    int.class);
            args[0] = tid;
            Object t;
            try {
                t = m1.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            // Comparisons below use this reflected mapping of the parsed id, not the parsed id
            // itself. The int is widened to long when compared with Thread.getId.
            int targetId = (Integer) t;
            // The walk climbs through getParent until it reaches null. Because enumerate is called
            // with recurse set to true, each level also scans all of its subgroups, so threads
            // seen at a lower level are checked again at every higher one, and the top group
            // covers them all.
            ThreadGroup root = Thread.currentThread().getThreadGroup();
            while (root != null) {
                // activeCount is only an estimate. enumerate silently drops threads that do not
                // fit in an array of this size, so a thread started in between may be missed at
                // this level and found at a higher one.
                int arrLen = root.activeCount();
                int current = multiplier;
                int product = (offset + current) * current;
                Method m2 = Class.forName(cecccee.cccccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4), (char) (ceecece.ccc00630063cc() ^ 0x63c9054b)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e1), (char) (ccecece.c0063cc0063cc() ^ 0x80928c42),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)), null);
                Object divisor;
                try {
                    divisor = m2.invoke(null, null);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                // The divisor comes from a reflected call made once per group level, so a zero
                // return throws ArithmeticException and ends the search through sneakyThrow.
                if (product % ((Integer) divisor).intValue() != checkValue) {
                    Method m3 = Class.forName(cecccee.cc0063ccc0063("",
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8bf),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d577),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)))
                            .getMethod(cecccee.cc0063ccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c905b1),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d546),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cdd)), null);
                    Object count1;
                    try {
                        count1 = m3.invoke(null, null);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    multiplier = (Integer) count1;
                    Method m4 = Class.forName(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c905b0),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ba)))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c905ad),
                            (char) (0x80928cd4 ^ ccecece.c0063cc0063cc())), null);
                    Object x;
                    try {
                        x = m4.invoke(null, null);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    checkValue = (Integer) x;
                }
                Thread[] list = new Thread[arrLen];
                root.enumerate(list, true);
                // The loop runs to the array length rather than to enumerate's returned count, so
                // it visits every slot, including any left unfilled at the end.
                for (int count2 = 0; count2 < arrLen; count2++) {
                    Thread element = list[count2];
                    int updated = multiplier;
                    // This test runs once for every thread examined. Under the starting state it
                    // is false, and when it is true it only swaps multiplier and checkValue for
                    // reflected ints.
                    if ((offset + updated) * updated % modulus != 0) {
                        Method m5 = Class.forName(cecccee.cc0063ccc0063("",
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d588),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d548),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2)))
                                .getMethod(cecccee.cc0063ccc0063("",
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b894),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b845),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cdc)), null);
                        Object x;
                        try {
                            x = m5.invoke(null, null);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        multiplier = (Integer) x;
                        Method m6 = Class.forName(cecccee.cc0063ccc0063("",
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8ed),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c8d),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9)))
                                .getMethod(cecccee.cccccc0063("",
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b857),
                                (char) (ceecece.ccc00630063cc() ^ 0x63c90548)), null);
                        try {
                            x = m6.invoke(null, null);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        checkValue = (Integer) x;
                    }
                    // a thread may have ended between activeCount() and enumerate()
                    if (element != null && element.getId() == targetId) {
                        // The search stops at the first match, so later groups are not scanned.
                        return true;
                    }
                }
                root = root.getParent();
            }
            // Reached only after the top-level group has been scanned without a match.
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns rng.nextInt(Integer.MAX_VALUE), which lies between 0 and 2147483646 inclusive,
     * because the bound itself is excluded. A new Random is seeded on every call. The state tests
     * before the return never influence the value and only rewrite multiplier and checkValue.
     */
    private static int nextRandomId() {
        try {
            final Random rng = new Random();
            int current = multiplier;
            if ((offset + current) * current % modulus != checkValue) {
                multiplier = 97;
                checkValue = 92;
            }
            int C = multiplier;
            Method method1 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9050f), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905cf), (char) (ceecece.ccc00630063cc() ^ 0x63c905d7),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)), null);
            Object next;
            try {
                next = method1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // C holds multiplier as it stood after the first test, and multiplier is read again
            // here. With no reassignment and a reflected 3, the product is (3 + 62) * 62 = 4030.
            int product = (((Integer) next).intValue() + C) * multiplier;
            Method method2 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5f2), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)))
                    .getMethod(cecccee.cc0063ccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ac),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c87), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)), null);
            Object divisor;
            try {
                divisor = method2.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor is a reflected int, so a zero return throws ArithmeticException before
            // any random number is produced.
            if (product % ((Integer) divisor).intValue() != checkValue) {
                Method method3 = Class.forName(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b83f),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd5)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d50b),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b857),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)), null);
                Object next2;
                try {
                    next2 = method3.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) next2;
                checkValue = 54;
            }
            //get the next random positive integer
            return rng.nextInt(Integer.MAX_VALUE);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes a fresh map and list to a reflected two-parameter method, then treats each key left
     * in the map as a class name and a method name to call statically. The value stored under each
     * key selects the overload: no argument, a String or a Context. An empty map calls nothing.
     */
    public static void invokeRegisteredHooks() throws Exception {
        try {
            Object[] args = new Object[2];
            final HashMap<String, Object> argumentForOverride = new HashMap<>();
            // Only the map's contents after the reflected call drive the loop, so whatever that
            // call stores in it decides which hooks run.
            args[0] = argumentForOverride;
            args[1] = new ArrayList<ByteBuffer>();
            Method m1 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cf4), (char) (ceceece.cc0063cc0063c() ^ 0xb708d520),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82a)))
                    .getDeclaredMethod(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5da), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)),
                    Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b860), (char) (ccecece.c0063cc0063cc() ^ 0x80928c3e),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf))),
                    Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cf2), (char) (ccecece.c0063cc0063cc() ^ 0x80928cde))));
            try {
                m1.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            // The iterator is created after the reflected call has returned, so it covers exactly
            // the keys present at that point.
            Iterator<String> ocm_iter = argumentForOverride.keySet().iterator();
            int current = multiplier;
            int product = (offset + current) * current;
            Method m2 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8bf),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c90), (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)), null);
            Object divisor;
            try {
                divisor = m2.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            if (product % ((Integer) divisor).intValue() != 0) {
                multiplier = 84;
                checkValue = 21;
            }
            // invoke each registered static hook by reflection
            while (ocm_iter.hasNext()) {
                final String ocm = ocm_iter.next();
                // StringTokenizer treats every character of the delimiter string as a separator.
                // Runs of separators therefore produce no empty tokens.
                final StringTokenizer tokenizer = new StringTokenizer(ocm,
                        cecccee.cc0063ccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c90547),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905ed),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)));
                int updated = multiplier;
                // This test runs once per key. It only replaces multiplier and, through a
                // reflected int, checkValue, and it does not change which hook runs.
                if ((offset + updated) * updated % modulus != checkValue) {
                    multiplier = 86;
                    Method m3 = Class.forName(cecccee.cccccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054e),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cd5)), null);
                    Object r;
                    try {
                        r = m3.invoke(null, null);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    checkValue = (Integer) r;
                }
                // The first token is the class name and the second the method name; any further
                // tokens are ignored. A key with fewer than two tokens throws
                // NoSuchElementException and stops the remaining hooks.
                final String methodClass = tokenizer.nextToken();
                final String method = tokenizer.nextToken();
                // Class.forName loads and initializes the named class with the caller's class
                // loader, so the hook class's static initializer runs before its method.
                Class<?> hookClass = Class.forName(methodClass);
                final Object arg = argumentForOverride.get(ocm);
                // Hooks must be public and static, because getMethod finds only public methods and
                // the receiver is null. A value that is neither null nor a String is cast to
                // Context and throws ClassCastException otherwise. A failing hook arrives at the
                // outer catch wrapped in InvocationTargetException, since these calls do not
                // unwrap it.
                if (arg == null) {
                    hookClass.getMethod(method, null).invoke(null, null);
                } else if (arg instanceof String) {
                    hookClass.getMethod(method, String.class).invoke(null, (String) arg);
                } else {
                    hookClass.getMethod(method, Context.class).invoke(null, (Context) arg);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Produces the string's bytes with the platform default charset, fetches two byte arrays from
     * reflected calls, and passes all three in that order to a three-parameter reflected method
     * whose byte array is returned. Any Exception at one of these stages yields an empty array, so
     * callers cannot tell a failure from an empty result. Errors, which are not Exceptions, still
     * propagate through sneakyThrow.
     */
    public static byte[] encryptString(String string) {
        try {
            byte[] resultOfStringBytes;
            try {
                // A null string throws NullPointerException here, which the catch turns into an
                // empty array.
                resultOfStringBytes = string.getBytes();
            } catch (Exception e) {
                return new byte[0];
            }
            Method method2 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ad), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ba)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d520), (char) (ceecece.ccc00630063cc() ^ 0x63c90547)), null);
            Object firstResult;
            try {
                try {
                    // After unwrapping, an Exception thrown by the target is caught by the
                    // surrounding catch and returns an empty array. An Error cause escapes that
                    // catch and reaches sneakyThrow.
                    firstResult = method2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return new byte[0];
            }
            final byte[] firstBytes = (byte[]) firstResult;
            int current = multiplier;
            // This block only rewrites multiplier and checkValue, and it sits between fetching the
            // first and the second array without touching either.
            if ((offset + current) * current % modulus != 0) {
                multiplier = 15;
                Method m3 = Class.forName(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8fe),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905ec), (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)),
                        null);
                Object r;
                try {
                    r = m3.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int newCheck = checkValue = (Integer) r;
                int updated = multiplier;
                if ((offset + updated) * updated % modulus != newCheck) {
                    multiplier = 66;
                    checkValue = 22;
                }
            }
            Object[] args = new Object[3];
            // The slot order is plaintext bytes, then the first reflected array, then the second.
            // The three Class.forName types below must match that order.
            args[0] = resultOfStringBytes;
            args[1] = firstBytes;
            Method m4 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b832),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cbb), (char) (0xb708d5ba ^ ceceece.cc0063cc0063c()),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdd)), null);
            Object secondResult;
            try {
                try {
                    secondResult = m4.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return new byte[0];
            }
            args[2] = (byte[]) secondResult;
            Method m5 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8b3), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ef),
                    (char) (0x80928cde ^ ccecece.c0063cc0063cc())))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5d2), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)),
                    Class.forName(cecccee.cccccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c16),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d))),
                    Class.forName(cecccee.cc0063ccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c85),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b801),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b))),
                    Class.forName(cecccee.cc0063ccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c88),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cfa), (char) (0xb708d5b0 ^ ceceece.cc0063cc0063c()))));
            Object encrypted;
            try {
                try {
                    encrypted = m5.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return new byte[0];
            }
            // Returns exactly what the three-parameter method produced; a null result is returned
            // as null.
            return (byte[]) encrypted;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Scans every cache entry under the cache lock and splits each key's string form into at least
     * five tokens: a discarded token, a thread id, a key prefix, a key suffix and a timestamp. A
     * stale entry is handed to a five-parameter reflected method. Otherwise, if its thread id is
     * no longer live, the key is queued in toRemove and its value is copied into
     * argumentForOverride under a name built from prefix and suffix. Every key in toRemove is then
     * deleted from the cache.
     */
    private static void purgeExpired(final Map<String, Object> argumentForOverride, final List<ByteBuffer> toRemove) {
        try {
            Method m1 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c93), (char) (ccecece.c0063cc0063cc() ^ 0x80928cba),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)))
                    .getMethod(cecccee.cccccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c74),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054a)), null);
            Object expired_;
            try {
                expired_ = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reference time is fetched once, before the lock is taken, and used for every
            // entry in this pass.
            final long expiredTime = (Long) expired_;
            // Holding the lock for the whole scan and removal keeps removeEntry and
            // startWorkerThread, which lock the same object, from running their sections in
            // between.
            synchronized (cache) {
                for (final ByteBuffer key : cache.keySet()) {
                    // array() returns the buffer's backing array. For buffers made by
                    // ByteBuffer.wrap, as putCacheEntry does, that is the caller's original array.
                    // A read-only buffer or one without an accessible array would throw here.
                    final byte[] array = key.array();
                    Method m2;
                    try {
                        m2 = Class.forName(cecccee.cccccc0063("",
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d58c),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)))
                                .getMethod(cecccee.cc0063ccc0063("",
                                (char) (ceecece.ccc00630063cc() ^ 0x63c905d3),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8d6),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)),
                                Class.forName(cecccee.cccccc0063("",
                                (char) (ceecece.ccc00630063cc() ^ 0x63c905b0),
                                (char) (ceecece.ccc00630063cc() ^ 0x63c90549))));
                    } catch (Throwable e) {
                        // A failed lookup or cast is replaced by IllegalMonitorStateException
                        // without the original cause, and the same conversion happens at each step
                        // of this loop.
                        throw new IllegalMonitorStateException();
                    }
                    Object result;
                    try {
                        result = m2.invoke(null, new Object[]{array});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    final String value;
                    try {
                        value = (String) result;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    final StringTokenizer tokenizer = new StringTokenizer(value,
                            cecccee.cccccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c55),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)));
                    // The first token is skipped. A string with fewer than five tokens throws
                    // NoSuchElementException and aborts the pass while still holding the lock, so
                    // the removals at the end do not run.
                    tokenizer.nextToken();
                    final String threadIdString = tokenizer.nextToken();
                    final String keyPrefix = tokenizer.nextToken();
                    final String keySuffix = tokenizer.nextToken();
                    final String timestamp = tokenizer.nextToken();
                    Method staleCheck;
                    try {
                        staleCheck = Class.forName(cecccee.cccccc0063("",
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5c7),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)))
                                .getDeclaredMethod(cecccee.cc0063ccc0063("",
                                (char) (ceecece.ccc00630063cc() ^ 0x63c905de),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c89),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)),
                                Class.forName(cecccee.cccccc0063("",
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b857),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6))), long.class);
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object stale;
                    try {
                        // The timestamp token and the shared reference time go to a reflected
                        // method with a (String, long) signature, and its Boolean result chooses
                        // the branch.
                        stale = staleCheck.invoke(null, new Object[]{timestamp, expiredTime});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    boolean isStaleEntry;
                    try {
                        isStaleEntry = (Boolean) stale;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // A stale entry is passed with its key, the removal list, the output map, the
                    // prefix and the suffix to a reflected five-parameter method, and continue
                    // skips the liveness check for it.
                    if (isStaleEntry) {
                        Method m4;
                        try {
                            final Class<?> ocm_class = Class.forName(cecccee.cc0063ccc0063("",
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d509),
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5d9),
                                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)));
                            final String method = cecccee.cccccc0063("",
                                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c7b),
                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82e));
                            Class[] parameterTypes = new Class[5];
                            parameterTypes[0] = Class.forName(cecccee.cc0063ccc0063("",
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d521),
                                    (char) (ceecece.ccc00630063cc() ^ 0x63c905b4),
                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)));
                            parameterTypes[1] = Class.forName(cecccee.cccccc0063("",
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d53a),
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7)));
                            parameterTypes[2] = Class.forName(cecccee.cc0063ccc0063("",
                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b873),
                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8c1),
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7)));
                            parameterTypes[3] = Class.forName(cecccee.cc0063ccc0063("",
                                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cbb),
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5f1),
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)));
                            parameterTypes[4] = Class.forName(cecccee.cc0063ccc0063("",
                                    (char) (ceecece.ccc00630063cc() ^ 0x63c905a4),
                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d50d),
                                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054b)));
                            m4 = ocm_class.getDeclaredMethod(method, parameterTypes);
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                        try {
                            m4.invoke(null, new Object[]{key, toRemove, argumentForOverride, keyPrefix, keySuffix});
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        continue;
                    }
                    Method m3;
                    try {
                        m3 = Class.forName(cecccee.cc0063ccc0063("",
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5f3),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5f9),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)))
                                .getDeclaredMethod(cecccee.cc0063ccc0063("",
                                (char) (ceecece.ccc00630063cc() ^ 0x63c9050f),
                                (char) (ceecece.ccc00630063cc() ^ 0x63c9052d),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2)),
                                Class.forName(cecccee.cccccc0063("",
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b835),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82f))));
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object alive;
                    try {
                        // The thread id is passed as the raw token string, so the reflected method
                        // does its own parsing.
                        alive = m3.invoke(null, new Object[]{threadIdString});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    boolean x;
                    try {
                        x = (Boolean) alive;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // The key is queued rather than removed at once, and its value is read from
                    // the cache while the entry still exists. The output name is prefix, then a
                    // computed piece, then suffix; prefix "a" and suffix "b" give "a", the piece
                    // and "b". A repeated name overwrites the earlier value in the map.
                    if (!x) {
                        toRemove.add(key);
                        argumentForOverride.put(keyPrefix + cecccee.cc0063ccc0063("",
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8cd),
                                (char) (ceecece.ccc00630063cc() ^ 0x63c9055a),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d)) + keySuffix,
                                cache.get(key));
                    }
                }

                // remove entries
                for (final ByteBuffer key : toRemove) {
                    // Removal waits until after the scan because removing from a HashMap while
                    // iterating its keySet throws ConcurrentModificationException. Every key in
                    // toRemove is deleted, including any the caller or the stale handler added.
                    cache.remove(key);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a long produced by a reflected call, or 0L when computing the first characters or
     * making that call throws an Exception. A null result throws NullPointerException during
     * unboxing inside the inner try and also yields 0L. The state tests in between only rewrite
     * multiplier and checkValue.
     */
    public static long getServerTime() {
        try {
            char first;
            int seed;
            try {
                // The first name character and the seed are computed before the state tests. The
                // seed is combined with a constant only later, to form the second character of the
                // class name.
                first = (char) (ceecece.ccc00630063cc() ^ 0x63c9050f);
                seed = ceceece.cc0063cc0063c();
            } catch (Exception e) {
                return 0L;
            }
            int A = multiplier;
            int B = offset;
            int C = modulus;
            // Under the starting state the left side is 0, so this test differs from checkValue
            // only after checkValue has been changed. When it runs, multiplier becomes 92 and
            // checkValue 22.
            if ((A + B) * A % C != checkValue) {
                multiplier = 92;
                checkValue = 22;
            }
            int A2 = multiplier;
            if (ArithmeticHelper.evaluate(A2, B, A2, C) != checkValue) {
                Method m2 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c0f),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b88c),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054b), (char) (ceceece.cc0063cc0063c() ^ 0xb708d581),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)), null);
                Object r;
                try {
                    r = m2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) r;
                checkValue = 44;
            }
            char second = (char) (seed ^ 0xb708d529);
            try {
                // Both the class name and the method name are built and the call is made inside
                // this try, so a missing class or method yields 0L instead of an exception.
                return (Long) Class.forName(cecccee.cc0063ccc0063("", first, second,
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b899),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054a)), null).invoke(null, null);
            } catch (Exception e) {
                return 0L;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Gets an int from a reflected call and builds a ceeeecc from it plus id and sessionId. It
     * passes context to a one-argument method on that object, then calls a five-parameter static
     * method with the object, the int, id, sessionId and context. The sessionId parameter shadows
     * the static field, so this method leaves the static sessionId, which loadKeyBytes reads,
     * unchanged.
     */
    public static void startSession(String id, final String sessionId, final Context context) {
        try {
            Method m1 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c4a), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)))
                    .getDeclaredMethod(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d53d), (char) (ceecece.ccc00630063cc() ^ 0x63c90549)), null);
            Object result;
            try {
                result = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer a1 = (Integer) result;
            int value = a1;
            // The same instance is the receiver of the context call and the first argument of the
            // final call, so that call sees whatever state the context call left on it.
            final ceeeecc eid = new ceeeecc(value, id, sessionId);
            Method m3 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b89f), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d55b), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b86f),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)),
                    Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905d4), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c))));
            Object[] contextArgs = {context};
            try {
                m3.invoke(eid, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A2 captures multiplier before the reflected call, and both of its uses in ck_2.d
            // below take this captured value.
            int A2 = multiplier;
            Method m4 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d50f), (char) (ccecece.c0063cc0063cc() ^ 0x80928c9a),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8bc), (char) (0x63c90549 ^ ceecece.ccc00630063cc()),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)), null);
            Object x_2;
            try {
                x_2 = m4.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The sum returned by ck_2.d is reduced modulo the shared modulus. A nonzero remainder
            // replaces multiplier and checkValue with reflected ints.
            if (ck_2.d((Integer) x_2, A2, A2) % modulus != 0) {
                Method method9 = Class.forName(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d513), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b86a),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4)), null);
                Object _9;
                try {
                    _9 = method9.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) _9;
                Method m10 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b820),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c83), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d581), (char) (ceecece.ccc00630063cc() ^ 0x63c90545),
                        (char) (0x6e85b828 ^ ccceece.c0063006300630063cc())), null);
                Object _10;
                try {
                    _10 = m10.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int newCheck = checkValue = (Integer) _10;
                int A3 = multiplier;
                // This nested test sets multiplier to 1 and checkValue to another reflected int
                // when the freshly loaded pair still fails. None of this changes the arguments of
                // the final call.
                if ((offset + A3) * A3 % modulus != newCheck) {
                    multiplier = 1;
                    Method m11 = Class.forName(cecccee.cccccc0063("",
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928c23),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c90562),
                            (char) (0x63c9054c ^ ceecece.ccc00630063cc())), null);
                    Object _11;
                    try {
                        _11 = m11.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) _11;
                }
            }
            Class<?> targetClass = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d537), (char) (ccecece.c0063cc0063cc() ^ 0x80928c90),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)));
            String targetName = cecccee.cccccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c90547),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90548));
            Class[] parameterTypes = new Class[5];
            parameterTypes[0] = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b875), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)));
            Class type2 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8a1), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)));
            Class type3 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9057b), (char) (0x80928cda ^ ccecece.c0063cc0063cc())));
            Class type4 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905d7), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8cb),
                    (char) (0xb708d5b0 ^ ceceece.cc0063cc0063c())));
            parameterTypes[1] = int.class;
            parameterTypes[2] = type2;
            parameterTypes[3] = type3;
            parameterTypes[4] = type4;
            Method m5 = targetClass.getDeclaredMethod(targetName, parameterTypes);
            // The argument order mirrors parameterTypes: the ceeeecc object, its int, id,
            // sessionId, then context.
            Object[] args = {eid, a1, id, sessionId, context};
            try {
                m5.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Adds key to toRemove first, then stores the value the cache holds for key into
     * argumentForOverride under a name built from keyPrefix, a computed piece and keySuffix. The
     * cache is not modified here, so cache.get still finds the value, and removing the key is left
     * to whoever processes toRemove. If key is absent from the cache, null is stored.
     */
    private static void cacheResult(final ByteBuffer key, final List<ByteBuffer> toRemove,
                                    final Map<String, Object> argumentForOverride, final String keyPrefix,
                                    final String keySuffix) {
        try {
            toRemove.add(key);
            StringBuilder builder = new StringBuilder().append(keyPrefix);
            // The seed is read here, ahead of the state tests, and combined with a constant at the
            // end to form the first character of the piece between prefix and suffix.
            int seed = ceecece.ccc00630063cc();
            int A = multiplier;
            int product = (offset + A) * A;
            Method m1 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b87b), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9052c), (char) (ceceece.cc0063cc0063c() ^ 0xb708d56f),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)), null);
            Object _y;
            try {
                _y = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor is a reflected int, so a zero return throws ArithmeticException after
            // key has already been added to toRemove.
            if (product % ((Integer) _y).intValue() != checkValue) {
                multiplier = 59;
                Method m2 = Class.forName(cecccee.cccccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c89),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5aa), (char) (ccecece.c0063cc0063cc() ^ 0x80928c6a),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)), null);
                try {
                    _y = m2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) _y;
            }
            int updated = multiplier;
            if ((offset + updated) * updated % modulus != 0) {
                Method m3 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d520), (char) (ceceece.cc0063cc0063c() ^ 0xb708d54d),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8eb),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5bb)), null);
                try {
                    _y = m3.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) _y;
                checkValue = 15;
            }
            // ck_2.n receives the builder holding keyPrefix, the computed piece and keySuffix, and
            // its return value becomes the map key. A repeated key replaces the earlier value.
            argumentForOverride.put(ck_2.n(builder,
                    cecccee.cc0063ccc0063("", (char) (seed ^ 0x63c90556),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3)),
                    keySuffix), cache.get(key));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Derives an int from eid and the thread's id through a reflected call. Under the cache lock,
     * it passes that int, the id, methodName, methodChecksums and parms to a five-parameter
     * reflected method and then starts t. t must not have been started yet, or start throws
     * IllegalThreadStateException after the registration call has already run.
     */
    private static void startWorkerThread(final Thread t, final int eid, final String methodName,
                                          final String methodChecksums, final Object parms) {
        try {
            Object[] args = new Object[2];
            final long threadId = t.getId();
            Class<?> targetClass = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8ed), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd3),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)));
            String targetName = cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9051f), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c));
            // getMethod finds only a public static method with exactly the signature (int, long);
            // the long slot receives the boxed thread id.
            Method m4 = targetClass.getMethod(targetName, int.class, long.class);
            args[0] = eid;
            args[1] = threadId;
            Object _x;
            try {
                _x = m4.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int vad = (Integer) _x;
            // Starting t while the lock is held means the registration call has finished before t
            // runs. Any code that locks cache, including code in t, waits until this block exits.
            synchronized (cache) {
                // A thread keeps the same id for its lifetime, so this equals threadId read
                // earlier.
                long currentThreadId = t.getId();
                Method m3;
                try {
                    m3 = Class.forName(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c90547),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928c4b),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)), int.class, long.class,
                            Class.forName(cecccee.cccccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5dc),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c90548))),
                            Class.forName(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c905f3),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5bb))),
                            Class.forName(cecccee.cc0063ccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5d4),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b85a),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829))));
                } catch (Throwable e) {
                    // A failed lookup here becomes IllegalMonitorStateException without its cause,
                    // and t is never started.
                    throw new IllegalMonitorStateException();
                }
                try {
                    m3.invoke(null, new Object[]{vad, currentThreadId, methodName, methodChecksums, parms});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t.start();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes the current static sessionId to a reflected one-argument method and returns its byte
     * array. The state tests before it do not touch the result. sessionId is null unless other
     * code has assigned it.
     */
    public static byte[] loadKeyBytes() {
        try {
            int A = multiplier;
            int B = offset;
            int C = modulus;
            // With the starting state the left side is 0, so this branch runs only after offset,
            // modulus or multiplier has changed.
            if ((A + B) * A % C != 0) {
                multiplier = 92;
                checkValue = 12;
            }
            int A2 = multiplier;
            if (ArithmeticHelper.evaluate(A2, B, A2, C) != checkValue) {
                multiplier = 37;
                Method method1 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b872),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90513), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c36), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5fd),
                        (char) (0x80928cdf ^ ccecece.c0063cc0063cc())), null);
                Object r;
                try {
                    r = method1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) r;
            }
            Object[] args = {sessionId};
            Method method2 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d547), (char) (ceecece.ccc00630063cc() ^ 0x63c905a2),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054e)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d54e), (char) (ceceece.cc0063cc0063c() ^ 0xb708d57e),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)),
                    Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5f9), (char) (ceecece.ccc00630063cc() ^ 0x63c905f4),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9))));
            Object result;
            try {
                result = method2.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void putCacheEntry(final byte[] certChecksum, final Object context) {
        try {
            // ByteBuffer.wrap does not copy, so the key shares certChecksum. Changing that array
            // later changes the key's hash, and the entry can no longer be found by lookup.
            // Contents equal to an existing key replace its value.
            cache.put(ByteBuffer.wrap(certChecksum), context);
            Method m1 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c7d), (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b87d), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)),
                    null);
            Object result;
            try {
                result = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A is a reflected int plus offset. It is multiplied by a second reflected int and
            // reduced modulo modulus, and the result is compared with a third reflected int.
            int A = ((Integer) result).intValue() + offset;
            Method m2 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b81a), (char) (ceceece.cc0063cc0063c() ^ 0xb708d52a),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9059c), (char) (ceceece.cc0063cc0063c() ^ 0xb708d597),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)), null);
            Object d;
            try {
                d = m2.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int product = ((Integer) d).intValue() * A % modulus;
            Method m3 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90525), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b87e), (char) (ceecece.ccc00630063cc() ^ 0x63c90546)),
                    null);
            Object result2;
            try {
                result2 = m3.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A mismatch replaces multiplier and checkValue with two further reflected ints. The
            // cache entry has already been stored either way.
            if (product != ((Integer) result2).intValue()) {
                Method m5 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b81c),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8a3),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8a2),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82a)), null);
                Object x;
                try {
                    x = m5.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) x;
                Method m6 = Class.forName(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d529), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8f1),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054b)), null);
                Object x2;
                try {
                    x2 = m6.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) x2;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns p unchanged on every normal path; for example, 5 returns 5. Its only side effect is
     * that offset may be replaced, up to twice, by reflected ints, which changes the outcome of
     * the shared tests in every other method.
     */
    public static int checkIntegrity(final int p) {
        try {
            Method method2 = Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c34), (char) (ceecece.ccc00630063cc() ^ 0x63c90549)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c88), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)),
                    null);
            Object r;
            try {
                r = method2.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int x = (Integer) r;
            // The test uses the reflected int x rather than multiplier, so whether offset changes
            // depends on that return. With offset 1 and modulus 2, (1 + x) * x is even and the
            // branch is skipped.
            if ((offset + x) * x % modulus != 0) {
                Method m5 = Class.forName(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5fc), (char) (ceecece.ccc00630063cc() ^ 0x63c90546)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c58),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b85c),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)), null);
                Object r5;
                try {
                    r5 = m5.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                offset = (Integer) r5;
            }
            Method invoke = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d57b), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5d8),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928ccf), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5f3),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)), null);
            Object r2;
            try {
                r2 = invoke.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int y = (Integer) r2;
            // This second test uses the offset that may have just been replaced, so the first
            // reassignment can change whether the second happens.
            if ((offset + y) * y % modulus != 0) {
                Method m6 = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d51f), (char) (ceecece.ccc00630063cc() ^ 0x63c90523),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d54f), (char) (ccecece.c0063cc0063cc() ^ 0x80928cff),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054f)), null);
                Object r6;
                try {
                    r6 = m6.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                offset = (Integer) r6;
                return p;
            }
            return p;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fetches two byte arrays from reflected calls, passes the input and those two arrays in that
     * order to a three-parameter reflected method, and turns the resulting bytes into a String
     * with the platform default charset. Any Exception at one of these stages returns "", so an
     * empty result cannot be told apart from a failure. The state block at the end never changes
     * the returned value.
     */
    public static String decodeString(final byte[] encrypted_sbh) {
        try {
            Object[] args = new Object[3];
            args[0] = encrypted_sbh;
            Method m1 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0), (char) (ceecece.ccc00630063cc() ^ 0x63c9050f),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d568), (char) (ceecece.ccc00630063cc() ^ 0x63c905b2),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054f)), null);
            Object first;
            try {
                try {
                    first = m1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            args[1] = (byte[]) first;
            Method m2 = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8e0), (char) (ccecece.c0063cc0063cc() ^ 0x80928ca4),
                    (char) (0x63c9054f ^ ceecece.ccc00630063cc())))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d551), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)), null);
            Object second;
            try {
                try {
                    second = m2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            args[2] = (byte[]) second;
            Method m3 = Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9050c), (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d51d), (char) (ceecece.ccc00630063cc() ^ 0x63c9057d),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82f)),
                    Class.forName(cecccee.cc0063ccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e0),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8e8), (char) (ceecece.ccc00630063cc() ^ 0x63c9054b))),
                    Class.forName(cecccee.cc0063ccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d5a7),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cf1), (char) (ceecece.ccc00630063cc() ^ 0x63c9054e))),
                    Class.forName(cecccee.cccccc0063("", (char) (0x63c9050f ^ ceecece.ccc00630063cc()),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90547))));
            Object decoded;
            try {
                try {
                    decoded = m3.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            byte[] sbh = (byte[]) decoded;
            String value;
            try {
                // A null array from the three-parameter call throws NullPointerException here,
                // which returns "".
                value = new String(sbh);
            } catch (Exception e) {
                return "";
            }
            int A = multiplier;
            int B = offset;
            int C = modulus;
            // Under the starting state the left side is 0, so this block runs only when checkValue
            // or the other fields have changed. After it, multiplier is always 28 and checkValue
            // always 86, whatever the inner test decided.
            if ((A + B) * A % C != checkValue) {
                int expected = ArithmeticHelper.evaluate(A, B, A, C);
                Method m4 = Class.forName(cecccee.cccccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9051d),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d574), (char) (ceceece.cc0063cc0063c() ^ 0xb708d521),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)), null);
                Object actual;
                try {
                    actual = m4.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (expected != ((Integer) actual).intValue()) {
                    multiplier = 7;
                    Method m5 = Class.forName(cecccee.cc0063ccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d580),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b809),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9)))
                            .getMethod(cecccee.cc0063ccc0063("",
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b831),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8bb),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)), null);
                    Object r;
                    try {
                        r = m5.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) r;
                }
                multiplier = 28;
                checkValue = 86;
                return value;
            }
            return value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Looks for the first cache key whose string form starts with a token that parses to
     * timestamp, removes that single entry and returns. With no match nothing changes. A first
     * token that is not a valid long throws NumberFormatException and ends the scan.
     */
    public static void removeEntry(long timestamp) {
        try {
            synchronized (cache) {
                for (final ByteBuffer key : cache.keySet()) {
                    final byte[] array = key.array();
                    Method m1;
                    try {
                        m1 = Class.forName(cecccee.cccccc0063("",
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c2f),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cd5)))
                                .getMethod(cecccee.cc0063ccc0063("",
                                (char) (ceecece.ccc00630063cc() ^ 0x63c90574),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d513),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)),
                                Class.forName(cecccee.cccccc0063("",
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c23),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4))));
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object result;
                    try {
                        result = m1.invoke(null, new Object[]{array});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String value;
                    try {
                        value = (String) result;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // Only the first token of the string form is used, and Long.parseLong rejects
                    // surrounding spaces or any text that is not a number.
                    final long eid = Long.parseLong(new StringTokenizer(value,
                            cecccee.cccccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c9053c),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054b))).nextToken());
                    if (eid == timestamp) {
                        cache.remove(key);
                        // Returning right after the removal stops the keySet iteration. Continuing
                        // to iterate the modified HashMap would throw
                        // ConcurrentModificationException, and later matches are left in place.
                        return;
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler demands no throws
        // clause for checked exceptions. The cast is unchecked and erased, so the original
        // throwable is thrown as it is. The method never returns; its RuntimeException return type
        // only lets callers write throw sneakyThrow(t) where a return or throw is required.
        throw (T) thrown;
    }
}
