/*
 * Static helpers for checking and converting strings: length checks against an exact, maximum or
 * ratio-scaled bound, a hex colour pattern match, UTF-8 URL encoding, and Base64 decoding to UTF-8
 * text. Every method also steps the shared lastIndex and currentIndex counters. The parity these
 * counters reach can pick which comparison runs, whether a match counts, or whether the call ends
 * in throw null, so each result depends on the order of all earlier calls.
 */
package com.solretix.crypto;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.spec.AlgorithmParameterSpec;
import java.util.regex.Pattern;

public final class Strings implements AlgorithmParameterSpec {

    // The static counters only feed parity checks; a failed check ends in throw null.
    public static int lastIndex;
    public static int currentIndex = 1;

    public static boolean isValidIdLength(String str) {
        int last = lastIndex;
        int i = last ^ 75;
        int i1 = (last & 75 | i) << 1;
        int i2 = -i;
        int i3 = (i1 & i2) + (i1 | i2);
        currentIndex = i3 % 128;
        int i4 = i3 % 2;
        boolean z = false;
        int length2 = str.length();
        // The parity of currentIndex picks the target length: odd compares against 36 characters,
        // even against 22. From a fresh start, lastIndex 0 gives currentIndex 75, so a
        // 36-character string is checked. The next step then gives 174, which is even, so the call
        // returns true.
        if (i4 == 0 ? length2 == 22 : length2 == 36) {
            int cur = currentIndex;
            int i5 = ((cur | 99) << 1) - (cur ^ 99);
            lastIndex = i5 % 128;
            return !(i5 % 2 != 0 ? true : z);
        }
        int cur = currentIndex;
        int i5 = cur & 107;
        int i6 = (cur ^ 107 | i5) << 1;
        int i7 = -((cur | 107) & ~i5);
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        lastIndex = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
        return false;
    }

    public static boolean hasMaxLength(int i, String str) {
        int cur = currentIndex;
        int i1 = cur & 71;
        int i2 = cur ^ 71 | i1;
        lastIndex = ((i1 & i2) + (i2 | i1)) % 128;
        // An empty string passes at once with true, whatever the limit.
        if (!str.equals("")) {
            int i3 = currentIndex + 57;
            lastIndex = i3 % 128;
            int i4 = i3 % 2;
            boolean z = false;
            // An odd counter allows i + 1.2 characters and an even one allows i * 1.2, so for i =
            // 10 that is at most 11 or at most 12 characters.
            if (i4 != 0 ? str.length() <= i + 1.2 : str.length() <= i * 1.2) {
                int cur1 = currentIndex;
                int i5 = (cur1 & 72) + (cur1 | 72) - 1;
                lastIndex = i5 % 128;
                // The match counts only when cur1 + 71 is even; otherwise the method returns false
                // even for a string within the limit.
                return !(i5 % 2 != 0 ? true : z);
            }
            int last = lastIndex;
            int i5 = (last ^ 71 | last & 71) << 1;
            int i6 = -(~last & 71 | last & ~71);
            currentIndex = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
            return false;
        }
        int cur1 = currentIndex;
        int i3 = cur1 & 39;
        lastIndex = unnamed.ArithmeticHelper.subtractMod((cur1 | 39) & ~i3, ~(i3 << 1), 1, 128);
        return true;
    }

    public static String urlEncode(String str) {
        try {
            int cur = currentIndex;
            int i = (cur ^ 81 | cur & 81) << 1;
            int i1 = -(~cur & 81 | cur & ~81);
            int i2 = ((i | i1) << 1) - (i1 ^ i);
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            // URLEncoder.encode with UTF-8 turns spaces into '+' and other reserved or non-ASCII
            // characters into %XX escapes, so "a b&c" becomes "a+b%26c".
            String encode = URLEncoder.encode(str, StandardCharsets.UTF_8.toString());
            if (i3 != 0) {
                int i4 = 96 / 0;
            }
            int cur1 = currentIndex;
            lastIndex = ((cur1 ^ 115) + ((cur1 & 115) << 1)) % 128;
            return encode;
        } catch (Throwable th) {
            // The checked UnsupportedEncodingException that URLEncoder.encode declares, like
            // anything else thrown here, leaves unchanged and undeclared through rethrow.
            throw rethrow(th);
        }
    }

    public static boolean isHexColor(String str) {
        int last = lastIndex;
        int i = last & 19;
        int i1 = (last ^ 19 | i) << 1;
        int i2 = -((last | 19) & ~i);
        currentIndex = ((i1 & i2) + (i2 | i1)) % 128;
        // Accepts # followed by exactly 3 or 6 hex digits in either case: "#fff" and "#A1b2C3"
        // match, while "#ffff" and "fff" do not. The pattern is compiled again on every call.
        boolean matches = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(str).matches();
        int last1 = lastIndex;
        int i3 = (last1 ^ 57 | last1 & 57) << 1;
        int i4 = -(~last1 & 57 | last1 & ~57);
        currentIndex = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        return matches;
    }

    public static boolean isWithinRatio(int i, String str) {
        int last = lastIndex;
        int i1 = last & 123;
        int i2 = (last ^ 123 | i1) << 1;
        int i3 = -((last | 123) & ~i1);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        currentIndex = i4 % 128;
        if (i4 % 2 == 0) {
            str.equals("");
            throw null;
        }
        // An empty string passes with true before any length is checked.
        if (str.equals("")) {
            int cur = currentIndex;
            int i5 = cur ^ 59;
            int i6 = (cur & 59 | i5) << 1;
            int i7 = -i5;
            lastIndex = ((i6 ^ i7) + ((i6 & i7) << 1)) % 128;
            return true;
        }
        if (!str.equals("")) {
            int last1 = lastIndex;
            int i5 = last1 ^ 75;
            currentIndex = (((last1 & 75 | i5) << 1) - i5) % 128;
            // The limit is 1.2 times i: for i = 10, a string of up to 12 characters passes and one
            // of 13 fails.
            if (str.length() <= i * 1.2) {
                int cur = currentIndex;
                int i6 = cur & 113;
                int i7 = cur ^ 113 | i6;
                int i8 = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
                lastIndex = i8;
                int i9 = i8 & 55;
                currentIndex = unnamed.ArithmeticHelper.subtractMod(~i9 & (i8 | 55), ~(i9 << 1), 1, 128);
                return true;
            }
            int cur = currentIndex;
            int i6 = (cur & 12) + (cur | 12) - 1;
            lastIndex = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            return false;
        }
        int i5 = lastIndex + 28;
        currentIndex = (~i5 + (i5 << 1)) % 128;
        return false;
    }

    public static boolean hasExactLength(int i, String str) {
        int cur = currentIndex;
        int i1 = (cur ^ 35 | cur & 35) << 1;
        int i2 = -(~cur & 35 | cur & ~35);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        lastIndex = i3 % 128;
        if (i3 % 2 != 0) {
            str.equals("");
            throw null;
        }
        // An empty string returns true whatever i is.
        if (!str.equals("")) {
            int i4 = currentIndex + 35;
            lastIndex = i4 % 128;
            int last;
            if (i4 % 2 != 0) {
                int length2 = str.length();
                int i5 = 20 / 0;
                if (length2 != i) {
                    last = lastIndex;
                    currentIndex = (((last | 90) << 1) - (last ^ 90) - 1) % 128;
                    return false;
                }
            } else if (str.length() != i) {
                last = lastIndex;
                currentIndex = (((last | 90) << 1) - (last ^ 90) - 1) % 128;
                return false;
            }
            int last1 = lastIndex;
            int i5 = last1 ^ 31;
            int i6 = (last1 & 31) << 1;
            currentIndex = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
            return true;
        }
        lastIndex = (currentIndex + 27) % 128;
        return true;
    }

    public static String decodeBase64(String str) {
        // Flag 0 is Base64.DEFAULT, the standard alphabet with '+' and '/'; the decoded bytes are
        // then read as UTF-8 text.
        byte[] decode = Base64.decode(str, 0);
        String str2 = new String(decode, StandardCharsets.UTF_8);
        int last = lastIndex;
        int i = (last & ~81 | ~last & 81) + ((last & 81) << 1);
        currentIndex = i % 128;
        // The string is decoded before the parity check, so a failing check discards a result that
        // was already built.
        if (i % 2 == 0) {
            throw null;
        }
        return str2;
    }

    public static String decodeBase64Url(String str) {
        int last = lastIndex;
        int i = last & 55;
        currentIndex = unnamed.ArithmeticHelper.subtractMod(i, ~(last ^ 55 | i), 1, 128);
        // Flag 8 is Base64.URL_SAFE, which reads '-' and '_' where the standard alphabet has '+'
        // and '/'.
        byte[] decode = Base64.decode(str, 8);
        String str2;
        if (decode == null) {
            int last1 = lastIndex;
            int i1 = last1 & 41;
            int i2 = ((last1 ^ 41 | i1) << 1) - ((last1 | 41) & ~i1);
            currentIndex = i2 % 128;
            int i3 = i2 % 2;
            str2 = null;
            if (i3 == 0) {
                int length2 = decode.length;
                throw null;
            }
            if (decode.length == 0) {
                int last2 = lastIndex;
                currentIndex = (((last2 | 91) << 1) - (~last2 & 91 | last2 & ~91)) % 128;
                return str2;
            }
        }
        // The decoded bytes become UTF-8 text; the counter updates that follow do not change the
        // returned string.
        str2 = new String(decode, StandardCharsets.UTF_8);
        int i1 = currentIndex + 110;
        lastIndex = (~i1 + (i1 << 1)) % 128;
        int last1 = lastIndex;
        currentIndex = (((last1 | 91) << 1) - (~last1 & 91 | last1 & ~91)) % 128;
        return str2;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
