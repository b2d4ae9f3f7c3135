/*
 * Static helpers that convert between char arrays and Strings, join a list of arrays into one
 * String, and overwrite array contents with '0'. Each public method also advances the shared
 * counters flowState and guardState, mostly by adding a constant modulo 128, so calls change these
 * fields whatever their result. wipe relies on isNullOrEmpty to skip null or empty arrays, and
 * wipeAll calls wipe for each list element.
 */
package com.solretix.crypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class CharArrayUtil {
    // Counters updated on every call as part of the obfuscated control flow.
    public static int flowState = 1;
    public static int guardState;

    static {
        // Seeds guardState with 28; since 28 is even, the branch below is not taken.
        int i10 = 1 + 27;
        guardState = i10 % 128;
        if (i10 % 2 != 0) {
            int i11 = 82 / 0;
        }
    }

    /**
     * Concatenates the arrays in iteration order; the list must be non-null because its iterator
     * is taken first, and an empty list yields an empty string.
     */
    public static String join(ArrayList<char[]> arrayList) {
        StringBuilder sb = new StringBuilder();
        Iterator<char[]> it = arrayList.iterator();
        int i10 = guardState;
        int i11 = i10 & 51;
        // These bit expressions amount to plain addition: i12 is i10 XOR 51 and i13 the doubled
        // AND, so flowState becomes (guardState + 51) % 128; for example, 28 gives 79.
        int i12 = (i10 | 51) & (~i11);
        int i13 = i11 << 1;
        flowState = (((i12 | i13) << 1) - (i12 ^ i13)) % 128;
        while (it.hasNext()) {
            int i14 = flowState;
            guardState = (((i14 | 15) << 1) - (i14 ^ 15)) % 128;
            // StringBuilder.append(char[]) copies the characters, so later wiping the source
            // arrays does not alter the returned string.
            sb.append(it.next());
            flowState = (guardState + 31) % 128;
        }
        String obj = sb.toString();
        int i15 = guardState;
        int i16 = (i15 & 80) + (i15 | 80);
        flowState = ((~i16) + (i16 << 1)) % 128;
        return obj;
    }

    /**
     * Overwrites each element in place with the character '0'; null or zero-length arrays are left
     * untouched apart from the counter updates.
     */
    public static void wipe(char[] cArr) {
        int i10 = guardState;
        // Simplifies to flowState = (guardState + 121) % 128.
        flowState = ((((i10 ^ 121) | (i10 & 121)) << 1) - (((~i10) & 121) | (i10 & (-122)))) % 128;
        if (isNullOrEmpty(cArr)) {
            int i11 = flowState;
            int i12 = i11 & 27;
            int i13 = (i11 ^ 27) | i12;
            int i14 = ((i12 & i13) + (i13 | i12)) % 128;
            guardState = i14;
            flowState = (((i14 | 21) << 1) - (i14 ^ 21)) % 128;
            return;
        }
        Arrays.fill(cArr, '0');
        int i15 = flowState;
        int i16 = i15 & 61;
        guardState = (i16 + ((i15 ^ 61) | i16)) % 128;
    }

    /**
     * Reports true for null or zero-length arrays and false otherwise; its first counter step
     * works out to (guardState + 125) % 128.
     */
    public static boolean isNullOrEmpty(char[] cArr) {
        int i10 = guardState;
        int i11 = i10 & 125;
        int i12 = ((((i10 ^ 125) | i11) << 1) - ((i10 | 125) & (~i11))) % 128;
        flowState = i12;
        l1: {
            if (cArr != null) {
                int i13 = i12 & 121;
                int i14 = -(-((i12 ^ 121) | i13));
                int i15 = (i13 & i14) + (i13 | i14);
                int i16 = i15 % 128;
                guardState = i16;
                int i17 = i15 % 2;
                int length = cArr.length;
                if (i17 != 0) {
                    int i18 = 20 / 0;
                    if (length == 0) {
                        break l1;
                    }
                } else if (length == 0) {
                    break l1;
                }
                int i19 = ((i16 ^ 63) | (i16 & 63)) << 1;
                int i20 = -((i16 & (~63)) | ((~i16) & 63));
                int i21 = (i19 & i20) + (i19 | i20);
                flowState = i21 % 128;
                if (i21 % 2 == 0) {
                    throw null;
                }
                return false;
            }
        }
        int i22 = i12 & 75;
        int i23 = ((i12 ^ 75) | i22) << 1;
        int i24 = -((i12 | 75) & (~i22));
        int i25 = (i23 & i24) + (i23 | i24);
        guardState = i25 % 128;
        if (i25 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Returns a new empty array for null or empty input, so callers get a non-null array;
     * otherwise String.toCharArray supplies a fresh copy.
     */
    public static char[] toCharArray(String str) {
        int i10 = flowState + 61;
        int i11 = i10 % 128;
        guardState = i11;
        if (i10 % 2 != 0) {
            throw null;
        }
        if (str != null) {
            int i12 = (i11 ^ 71) + ((i11 & 71) << 1);
            flowState = i12 % 128;
            if (i12 % 2 == 0) {
                str.isEmpty();
                throw null;
            }
            if (!str.isEmpty()) {
                char[] charArray = str.toCharArray();
                guardState = (flowState + 83) % 128;
                return charArray;
            }
        }
        char[] cArr = new char[0];
        int i13 = flowState;
        int i14 = (i13 ^ 105) + ((i13 & 105) << 1);
        guardState = i14 % 128;
        if (i14 % 2 != 0) {
            int i15 = 86 / 0;
        }
        return cArr;
    }

    /**
     * Counterpart of toCharArray, except that null or empty arrays map to null rather than to an
     * empty string.
     */
    public static String toString(char[] cArr) {
        int i10 = flowState;
        int i11 = i10 & 11;
        int i12 = i11 - (~((i10 ^ 11) | i11)) - 1;
        guardState = i12 % 128;
        l1: {
            if (i12 % 2 != 0) {
                int i13 = 95 / 0;
                if (cArr == null) {
                    break l1;
                }
            } else if (cArr == null) {
                break l1;
            }
            if (cArr.length != 0) {
                String str = new String(cArr);
                int i14 = flowState;
                guardState = unnamed.ArithmeticHelper.addMod(i14 & 86, i14 | 86, 1, 128);
                return str;
            }
        }
        i10 += 43;
        guardState = i10 % 128;
        if (i10 % 2 != 0) {
            int i15 = 38 / 0;
        }
        return null;
    }

    /**
     * Overwrites each array in the list through wipe, which skips null or empty entries; a null
     * list returns after only updating counters.
     */
    public static void wipeAll(ArrayList<char[]> arrayList) {
        guardState = (flowState + 105) % 128;
        if (arrayList == null) {
            new ArrayList<>();
            int i10 = flowState;
            int i11 = i10 & 65;
            int i12 = -(-((i10 ^ 65) | i11));
            guardState = ((i11 & i12) + (i12 | i11)) % 128;
            return;
        }
        Iterator<char[]> it = arrayList.iterator();
        int i13 = guardState;
        int i14 = (i13 & 28) + (i13 | 28);
        int i15 = ((~i14) + (i14 << 1)) % 128;
        while (true) {
            flowState = i15;
            if (!it.hasNext()) {
                int i16 = guardState;
                int i17 = i16 & 19;
                int i18 = (i16 ^ 19) | i17;
                int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
                flowState = i19 % 128;
                if (i19 % 2 == 0) {
                    throw null;
                }
                return;
            }
            // Because (-2) - ~x equals x - 1, guardState becomes (flowState + 5) % 128 before each
            // wipe.
            guardState = ((-2) - (~(flowState + 6))) % 128;
            wipe(it.next());
            int i20 = guardState;
            int i21 = i20 ^ 105;
            i15 = unnamed.ArithmeticHelper.subtractMod(((i20 & 105) | i21) << 1, ~(-i21), 1, 128);
        }
    }
}
