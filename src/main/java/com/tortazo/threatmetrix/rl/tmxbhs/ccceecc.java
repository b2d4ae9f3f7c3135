/*
 * Converts between byte arrays and strings holding two base-16 digit characters per byte. Encoding
 * indexes a character table built once at class load from cecccee.cccccc0063. Decoding gets each
 * character's digit value from a method resolved by reflection for every pair. Inside both loops,
 * public static integer counters are compared by modular arithmetic and overwritten with ints
 * returned by further reflective calls. These updates run after each byte or character is
 * produced, so they do not change the output, though any of those calls can throw and end the
 * conversion. Reflective failures are unwrapped, so the exception thrown inside the invoked method
 * reaches the caller.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ArithmeticHelper;

public class ccceecc {
    public static int q00710071q0071q0071 = 2;
    public static int qq0071q0071q0071 = 1;
    public static int qqqq0071q0071;
    public static int q0071qq0071q0071;
    /**
     * Indexed with 4-bit values during encoding, so it must hold at least 16 characters or
     * encoding throws ArrayIndexOutOfBoundsException.
     */
    private static final char[] gg0067g0067g0067;

    static {
        ccceecc.qqqq0071q0071 = 95;
        int x = ccceecc.qqqq0071q0071;
        int y = ccceecc.qq0071q0071q0071;
        // Computed before either branch can change qqqq0071q0071, so it always uses x = 95 and y =
        // 1: i = 96 * 95 = 9120.
        int i = (x + y) * x;
        int modulus = ccceecc.q00710071q0071q0071;
        if (ArithmeticHelper.evaluate(x, y, x, modulus) != 0) {
            ccceecc.qqqq0071q0071 = 16;
            q0071qq0071q0071 = 13;
        }
        // 9120 % 2 is 0, so this branch runs only when the previous branch has set
        // q0071qq0071q0071 to 13; otherwise the counter keeps its default 0 and the comparison
        // matches.
        if (i % modulus != q0071qq0071q0071) {
            ccceecc.qqqq0071q0071 = 39;
            q0071qq0071q0071 = 35;
        }
        // Built last, after the counter adjustments; the table's contents depend only on what
        // cecccee.cccccc0063 returns for these two characters.
        gg0067g0067g0067 = cecccee.cccccc0063("", (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8d4),
                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5bb)).toCharArray();
    }

    // Turns each pair of characters into one byte, using a reflectively resolved digit parser.
    public static byte[] l006C006Cl006C006C006C(String s) throws Throwable {
        // s must have even length: for an odd length the last pass reads s.charAt(n) and throws
        // StringIndexOutOfBoundsException. An empty string skips the loop and returns an empty
        // array.
        int n = s.length();
        byte[] out = new byte[n / 2];
        for (int i = 0; i < n; i += 2) {
            Object[] highArgs = new Object[1];
            char highChar = s.charAt(i);
            // The class and method are looked up again for every pair; the char parameter type
            // captured below is reused for the low-digit lookup.
            Class<?> targetClass = Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b869), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4)));
            String methodName = cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c44), (char) (ccecece.c0063cc0063cc() ^ 0x80928cda));
            Class[] parameterTypes = new Class[1];
            Class charType = parameterTypes[0] = char.class;
            Method highDigitMethod = targetClass.getDeclaredMethod(methodName, parameterTypes);
            highArgs[0] = highChar;
            Object highResult;
            try {
                highResult = highDigitMethod.invoke(null, highArgs);
            } catch (InvocationTargetException e) {
                // Throwing the cause makes the parser's own exception propagate as though the
                // method had been called directly.
                throw e.getCause();
            }
            // Any int result is accepted unchecked, including a negative one, and goes straight
            // into the byte arithmetic.
            int hi = (Integer) highResult;
            Object[] lowArgs = new Object[1];
            char lowChar = s.charAt(i + 1);
            Method lowDigitMethod = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d516), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8f2),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)))
                    .getDeclaredMethod(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8e7), (char) (ceceece.cc0063cc0063c() ^ 0xb708d51c),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)), charType);
            lowArgs[0] = lowChar;
            Object lowResult;
            try {
                lowResult = lowDigitMethod.invoke(null, lowArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int lo = (Integer) lowResult;
            // If the parser yields 4 and 15, the byte is 4 * 16 + 15 = 79. Sums of 128 or more
            // wrap in the cast, so 15 and 15 give 255, stored as -1.
            out[i / 2] = (byte) (hi * 16 + lo);
            int x = ccceecc.qqqq0071q0071;
            int y = ccceecc.qq0071q0071q0071;
            int modulus = ccceecc.q00710071q0071q0071;
            // This check runs after the byte is stored, so the counter updates below cannot change
            // this pair's output; an exception from them still aborts the whole decode.
            if ((x + y) * x % modulus != q0071qq0071q0071) {
                if (ArithmeticHelper.evaluate(x, y, x, modulus) != 0) {
                    ccceecc.qqqq0071q0071 = 27;
                    Method method = Class.forName(cecccee.cccccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d54d),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82e)))
                            .getMethod(cecccee.cc0063ccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054d),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c905da),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)), null);
                    Object value;
                    try {
                        value = method.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The returned value must be an Integer, or the cast throws
                    // ClassCastException.
                    q0071qq0071q0071 = (Integer) value;
                }
                Method method = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5fd), (char) (ccecece.c0063cc0063cc() ^ 0x80928c9f),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054e)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b809),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5c5), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7)),
                        null);
                Object value;
                try {
                    value = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Overwrites the counter that the next pair's check reads, so later iterations may
                // take different branches.
                ccceecc.qqqq0071q0071 = (Integer) value;
                Method nextMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c0d), (char) (ccecece.c0063cc0063cc() ^ 0x80928c11),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c21),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8c8),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cdd)), null);
                Object nextValue;
                try {
                    nextValue = nextMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                q0071qq0071q0071 = (Integer) nextValue;
            }
        }
        return out;
    }

    /**
     * Emits two table characters per byte, high nibble first, so the result is twice b's length. A
     * null array throws NullPointerException at b.length, after the reflective check above has
     * already run.
     */
    public static String l006Cll006C006C006C(byte[] b) throws Throwable {
        int x = ccceecc.qqqq0071q0071;
        int i = (qq0071q0071q0071 + x) * x % q00710071q0071q0071;
        Method method = Class.forName(cecccee.cc0063ccc0063("",
                (char) (ceecece.ccc00630063cc() ^ 0x63c90511), (char) (ceecece.ccc00630063cc() ^ 0x63c90555),
                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)))
                .getMethod(cecccee.cccccc0063("",
                (char) (ceecece.ccc00630063cc() ^ 0x63c90595), (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A mismatch between the local remainder and the reflectively obtained int sets
        // qqqq0071q0071 to 56 and replaces q0071qq0071q0071. Either way, encoding continues.
        if (i != ((Integer) result).intValue()) {
            ccceecc.qqqq0071q0071 = 56;
            Method resetMethod = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d53d), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)))
                    .getMethod(cecccee.cccccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c9055c),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82f)), null);
            Object resetValue;
            try {
                resetValue = resetMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            q0071qq0071q0071 = (Integer) resetValue;
        }
        StringBuilder builder = new StringBuilder(b.length * 2);
        for (byte bt : b) {
            char[] table = ccceecc.gg0067g0067g0067;
            // bt is sign-extended before the shift, so a negative byte fills with ones; the & 0xf
            // mask keeps the index in 0 to 15. For example, -1 (0xff) gives 15 for both
            // characters.
            builder.append(table[bt >> 4 & 0xf]);
            builder.append(table[bt & 0xf]);
            // Read after both characters are appended, so the per-byte check below only affects
            // the counters, not the string being built.
            int current = ccceecc.qqqq0071q0071;
            Method checkMethod = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d58a), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d56f), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5c7),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)), null);
            Object checkValue;
            try {
                checkValue = checkMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (ck_2.d((Integer) checkValue, current, current) % q00710071q0071q0071 != 0) {
                Method firstMethod = Class.forName(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b84e),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c94), (char) (ceceece.cc0063cc0063c() ^ 0xb708d58b),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)), null);
                Object firstValue;
                try {
                    firstValue = firstMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ccceecc.qqqq0071q0071 = (Integer) firstValue;
                Method secondMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b836),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90515), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c9c),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8be),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)), null);
                Object secondValue;
                try {
                    secondValue = secondMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                q0071qq0071q0071 = (Integer) secondValue;
            }
        }
        return builder.toString();
    }

    // Returns the value of a hexadecimal digit, or -1 if c is not one.
    private static int ll006Cl006C006C006C(char c) {
        // Any throwable from the reflective calls goes through rethrow, so checked exceptions
        // escape a method that declares none.
        try {
            if ('0' <= c && c <= '9') {
                int x = ccceecc.qqqq0071q0071;
                if ((qq0071q0071q0071 + x) * x % q00710071q0071q0071 != q0071qq0071q0071) {
                    Method method = Class.forName(cecccee.cccccc0063("",
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cc9),
                            (char) (0xb708d5b3 ^ ceceece.cc0063cc0063c())))
                            .getMethod(cecccee.cc0063ccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e5),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928c19),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)), null);
                    Object value;
                    try {
                        value = method.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } catch (Exception e) {
                        throw e;
                    }
                    ccceecc.qqqq0071q0071 = (Integer) value;
                    q0071qq0071q0071 = 0;
                }
                // '0' is 48 in char arithmetic, so '7' gives 7. The counter work above cannot
                // change this result.
                return c - 48;
            }
            if ('A' <= c && c <= 'F') {
                // 'A' is 65, so 'A' gives 10 and 'F' gives 15. This is the only digit branch that
                // makes no reflective calls.
                return c - 55;
            }
            if ('a' <= c && c <= 'f') {
                // 'a' is 97, so 'a' gives 10 and 'f' gives 15. The value is fixed here before the
                // reflective calls, and both return paths below return the same i.
                int i = c - 87;
                int x = ccceecc.qqqq0071q0071;
                Method method = Class.forName(cecccee.cccccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9056f),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8fe),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)), null);
                Object value;
                try {
                    value = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (ck_2.d((Integer) value, x, x) % q00710071q0071q0071 != 0) {
                    Method firstMethod = Class.forName(cecccee.cccccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5bd),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928c68),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b827)), null);
                    Object firstValue;
                    try {
                        firstValue = firstMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ccceecc.qqqq0071q0071 = (Integer) firstValue;
                    Method secondMethod = Class.forName(cecccee.cccccc0063("",
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b87c),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d59e),
                            (char) (0xb708d5b3 ^ ceceece.cc0063cc0063c())), null);
                    Object secondValue;
                    try {
                        secondValue = secondMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    q0071qq0071q0071 = (Integer) secondValue;
                    return i;
                }
                return i;
            }
            // Any other character, such as 'G' or a space, yields -1 instead of an exception, and
            // the caller must check for it.
            return -1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int q0071q00710071q0071() {
        return 1;
    }

    public static int qq007100710071q0071() {
        return 0;
    }

    public static int qqq00710071q0071() {
        return 48;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
