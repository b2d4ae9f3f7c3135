/*
 * Static helpers for hex text and message digests: one shared MessageDigest built in the static
 * initializer, bytes-to-hex conversion through a decoded digit table, hex-to-bytes parsing, and a
 * regex search. The digit table, pattern, algorithm name and log texts are decoded by CharDecoder
 * at class load, with keys taken from the seed sources, so they are fixed before any method runs.
 * The guard checks spread through the methods only rewrite public static guard fields and never
 * influence results.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

public class HexDigestUtils {

    public static int guardState = 99;
    public static int guardOne = 1;
    public static int guardTwo = 2;

    public static int guardExpected2;

    private static final String loggerTag = LogUtil.tagFor(HexDigestUtils.class);

    private static final char[] hexDigits = CharDecoder.decode("",
            (char) (SeedGenerator.getSeed() ^ 0x3205033),
            (char) (SeededRandom.nextInt() ^ 0x27c5ccec)).toCharArray();
    private static final Pattern hashPattern = Pattern.compile(CharDecoder.decode("",
            (char) (SeededRandom.nextInt() ^ 0x27c5cc73),
            (char) (SeededRandom.nextInt() ^ 0x27c5cc31),
            (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1d)));
    /**
     * This is null when the algorithm lookup fails, and digestBytes then returns null for every
     * input.
     */
    private static final MessageDigest digest;

    static {
        MessageDigest result;
        try {
            result = MessageDigest.getInstance(CharDecoder.decode("",
                    (char) (SeededRandom.nextInt() ^ 0x27c5cc37),
                    (char) (SeededRandom.nextInt() ^ 0x27c5cce1),
                    (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1a)));
        } catch (NoSuchAlgorithmException e) {
            if ((guardState + guardOne) * guardState % guardTwo != 0) {
                guardState = nextGuardInt();
                guardExpected2 = nextGuardInt();
            }
            LogUtil.Logger.logError(loggerTag, CharDecoder.decode("",
                    (char) (RandomStateHolder.getSeed() ^ 0x21e4dd84),
                    (char) (SeededRandom.nextInt() ^ 0x27c5cce9)), e);
            // Falling back to null keeps class initialization from failing, and the error is only
            // logged.
            result = null;
        }
        digest = result;
    }

    private HexDigestUtils() {}

    public static int nextGuardDivisor() { return 2; }

    public static int nextGuardInt() { return 54; }

    /**
     * Uses find, so a match anywhere inside s counts. Null and empty strings return false without
     * touching the pattern.
     */
    public static boolean matchesHashPattern(String s) {
        if (isNonEmpty(s)) {
            if ((guardState + guardOne) * guardState % guardTwo != 0) {
                guardState = nextGuardInt();
                guardExpected2 = nextGuardInt();
            }
            if (hashPattern.matcher(s).find()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNonEmpty(String s) {
        if (s != null) {
            if ((guardState + guardOne) * guardState % guardTwo != guardExpected2) {
                guardState = nextGuardInt();
                guardExpected2 = 83;
            }
            if (!s.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static byte[] digestBytes(byte[] in) {
        // Null or empty input returns null, as does an unavailable digest, so callers must handle
        // a null result.
        if (in == null || in.length == 0) {
            return null;
        }
        byte[] result = null;
        MessageDigest messageDigest = HexDigestUtils.digest;
        if (messageDigest != null) {
            // All callers share this single MessageDigest, and the update-then-digest sequence
            // keeps internal state, so concurrent calls must not interleave.
            synchronized (messageDigest) {
                messageDigest.update(in);
                result = messageDigest.digest();
                // Leaves the shared instance empty for the next caller.
                messageDigest.reset();
            }
        }
        return result;
    }

    public static String toHexString(byte[] bytes) {
        // Produces two characters per byte. A null array throws NullPointerException here, and an
        // empty array gives an empty string.
        final char[] buffer = new char[2 * bytes.length];
        for (int i = 0, j = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255. For example, byte -1 becomes
            // 255 and picks digit index 15 twice, high nibble first, then low.
            final int byteValue = bytes[i] & 0xFF;
            int guardInt = nextGuardInt();
            if ((guardOne + guardInt) * guardInt % nextGuardDivisor() != 0) {
                guardOne = 52;
            }
            buffer[j++] = HexDigestUtils.hexDigits[(byteValue & 0xF0) >>> 4];
            buffer[j++] = HexDigestUtils.hexDigits[(byteValue & 0x0F)];
        }
        return new String(buffer);
    }

    public static byte[][] hexListToBytes(List<String> hexList) {
        byte[][] result = null;
        // A null or empty list gives null. Otherwise there is one slot per entry, and an entry
        // that hexToBytes rejects leaves null in its slot without stopping the loop.
        if (hexList != null && !hexList.isEmpty()) {
            result = new byte[hexList.size()][];
            for (int i = 0; i < hexList.size(); i++) {
                String currentHexString = hexList.get(i);
                if ((guardState + guardOne) * guardState % guardTwo != 0) {
                    guardState = nextGuardInt();
                    guardExpected2 = nextGuardInt();
                }
                result[i] = hexToBytes(currentHexString);
            }
        }
        return result;
    }

    public static byte[] hexToBytes(String hexStr) {
        if (isNullOrEmpty(hexStr)) {
            return null;
        }
        // Integer division drops a trailing odd character, so "abc" yields one byte, 0xAB.
        byte[] res = new byte[hexStr.length() / 2];
        for (int i = 0; i < res.length; i++) {
            int guardInt = nextGuardInt();
            if ((guardOne + guardInt) * guardInt % nextGuardDivisor() != 0) {
                guardState = nextGuardInt();
                guardExpected2 = 56;
            }
            try {
                // Each pair of characters is parsed in base 16 and narrowed to a byte, so "ff"
                // becomes -1.
                res[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, (i * 2) + 2), 16);
            } catch (NumberFormatException e) {
                // One bad pair makes the whole string return null, not a partial array.
                LogUtil.Logger.logWarning(CharDecoder.decode("",
                        (char) (XorShiftRandom.nextInt() ^ 0x80a2443),
                        (char) (RandomStateHolder.getSeed() ^ 0x21e4dd11)), hexStr);
                return null;
            }
        }
        return res;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

}
