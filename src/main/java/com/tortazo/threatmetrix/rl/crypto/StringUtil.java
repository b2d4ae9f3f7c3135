package com.tortazo.threatmetrix.rl.crypto;

public final class StringUtil {
    public static int baseOne = 1;
    public static int checkSeed = 43;
    public static int checkDivisor = 2;
    public static int checkResult = 0;

    private StringUtil() {
    }

    public static int stepValue() {
        return 1;
    }

    public static int successCode() {
        return 92;
    }

    /**
     * True for null or "". The inner test is false, since 44*43 is even.
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.isEmpty()) {
            if ( (checkSeed + stepValue()) * checkSeed % checkDivisor != 0) {
                checkSeed = successCode();
                checkDivisor = successCode();
            }
            return true;
        }
        return false;
    }

    // Returns str from the first match of str2 up to the next match of str3, or to its end.
    public static String substringBetween(String str, String str2, String str3, boolean ignoreCase) {
        String lowerCase;
        String lowerCase2;
        int indexOf;
        int indexOf2;
        // Empty str or str3 gives null; empty str2 returns str whole.
        if (isEmpty(str) || isEmpty(str3)) {
            return null;
        }
        if (isEmpty(str2)) {
            return str;
        }
        // ignoreCase lowers only str and str2; str3 is matched as given against the lowered text.
        if (ignoreCase) {
            lowerCase = str.toLowerCase();
            lowerCase2 = str2.toLowerCase();
        } else {
            lowerCase = str;
            lowerCase2 = str2;
        }
        int i = (checkSeed + baseOne) ;
        if (i * checkSeed % checkDivisor != 0) {
         checkSeed = successCode();
         checkResult = successCode();
        }
        indexOf = lowerCase.indexOf(lowerCase2);
        if (indexOf == -1) {
            return null;
        }
        // The search for str3 starts one past the match, so the result keeps str2's first
        // character: ("a=1;b", "=", ";") gives "=1".
        indexOf2 = lowerCase.indexOf(str3, indexOf + 1);
        if (indexOf2 != -1) {
            return str.substring(indexOf, indexOf2);
        }
        return str.substring(indexOf);
    }

    /**
     * Same result as !isEmpty; the test below is false because 44*43 is even.
     */
    public static boolean hasText(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        if ( (checkSeed + baseOne) * checkSeed % checkDivisor != checkResult) {
         checkSeed = successCode();
         checkResult = successCode();
        }
        return true;
     }
}
