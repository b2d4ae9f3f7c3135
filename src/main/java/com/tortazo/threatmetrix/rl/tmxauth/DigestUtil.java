package com.tortazo.threatmetrix.rl.tmxauth;

import com.tortazo.threatmetrix.rl.tmxprofiling.Logger2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    public static int checkModulus = 2;
    public static int checkCounter = 74;
    public static int checkState;
    public static int checkOne = 1;

    private static final String LOG_TAG = Logger2.tagOf(DigestUtil.class);

    /*
     * Cached MessageDigest; calls to update/digest/reset are synchronized on the instance.
     */
    private static final MessageDigest digest;
    private static final char[] HEX_DIGITS = StringDecoder.decodeWithThreeKeys("",
            (char) (SeedGenerator.nextSeed() ^ 0xa29fbb50), (char) (XorShiftRandom.nextSeed() ^ 0x8da19b5),
            (char) (MaskGenerator.nextSeed() ^ 0xfeb85877)).toCharArray();

    static {
        Logger2.info(LOG_TAG,
                StringDecoder.decodeWithTwoKeys("",
                        (char) (CharKeyGenerator.nextSeed() ^ 0x57a7b932),
                        (char) (SeedGenerator.nextSeed() ^ 0xa29fbb69)));
        // The local digest is only created when the authenticator is not initialized
        if (!TmxAuthenticator.getInstance().isInitialized()) {
            Logger2.info(LOG_TAG,
                    StringDecoder.decodeWithTwoKeys("",
                            (char) (SeedGenerator.nextSeed() ^ 0xa29fbbaf),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)));
            if ((checkCounter + checkOne) * checkCounter % checkModulus != 0) {
                checkCounter = threeValue();
                checkState = threeValue();
            }
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance(StringDecoder.decodeWithThreeKeys("",
                        (char) (MaskGenerator.nextSeed() ^ 0xfeb85839),
                        (char) (MaskGenerator.nextSeed() ^ 0xfeb858c6),
                        (char) (SeedGenerator.nextSeed() ^ 0xa29fbb6d)));
            } catch (final NoSuchAlgorithmException e) {
                Logger2.Sink.error(LOG_TAG,
                        StringDecoder.decodeWithThreeKeys("",
                                (char) (CharKeyGenerator.nextSeed() ^ 0x57a7b973),
                                (char) (SeedGenerator.nextSeed() ^ 0xa29fbb8d),
                                (char) (CharKeyGenerator.nextSeed() ^ 0x57a7b970)), e);
                messageDigest = null;
            }
            digest = messageDigest;
        } else {
            digest = null;
        }
    }

    private DigestUtil() {
    }

    /**
     * Computes the digest for the provided bytes and returns the
     * resulting digest as a hex string.
     *
     * @param data The data
     * @return The digest or null if an error occurs.
     */
    public static String digestHex(final byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        String hashString = null;
        if (TmxAuthenticator.getInstance().isInitialized()) {
            hashString = TmxAuthenticator.getInstance().hashBytes(data);
        } else {
            if (digest != null) {
                synchronized (digest) {
                    digest.update(data);
                    final byte[] hash = digest.digest();
                    digest.reset();
                    hashString = toHexString(hash);
                }
            }
        }
        return hashString;
    }

    /**
     * Converts the given byte array to a hex string.
     *
     * @param bytes source byte array
     * @return A new String
     */
    public static String toHexString(final byte[] bytes) {
        final char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            final byte b = bytes[i];

            final int v = b & 0xFF; // convert to positive int
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        if ((checkCounter + checkOne) * checkCounter % checkModulus != 0) {
            checkCounter = 71;
            checkOne = threeValue();
        }
        return new String(hexChars);
    }

    public static boolean isNullOrEmpty(final String str) {
        boolean result = false;
        if (str == null || str.isEmpty()) {
            result = true;
            if ((checkCounter + checkOne) * checkCounter % checkModulus != checkState) {
                checkCounter = threeValue();
                checkState = threeValue();
            }
        }
        return result;
    }

    public static boolean isNotEmpty(final String str) {
        if (str != null) {
            final boolean empty = str.isEmpty();
            if ((oneValue() + checkCounter) * checkCounter % checkModulus != 0) {
                checkCounter = threeValue();
                checkState = 16;
            }
            if (!empty) {
                return true;
            }
        }
        return false;
    }

    public static int oneValue() {
        return 1;
    }

    public static int threeValue() {
        return 3;
    }

    /**
     * Returns the part of <code>text</code> from the first occurrence of the <code>open</code> tag up to the
     * next occurrence of the <code>close</code> tag, or up to the end of the text if no <code>close</code> tag
     * follows. <code>null</code> is returned if <code>text</code> or <code>close</code> is <code>null</code> or
     * empty, or if the <code>open</code> tag is not found. If <code>open</code> is <code>null</code> or empty
     * the whole text is returned.
     *
     * @param text       raw test to extract the substring
     * @param open       open tag
     * @param close      close tag
     * @param ignorecase <code>true</code> if <code>open</code> tag has to match without any regard
     *                   to the case, <code>false</code> if the tag has to match exactly
     * @return substring starting at the first occurrence of the <code>open</code> tag and ending before the
     * following occurrence of the <code>close</code> tag
     */
    public static String substringBetween(final String text, String open,
            final String close, final boolean ignorecase) {
        if (!isNullOrEmpty(text)) {
            if (!isNullOrEmpty(close)) {
                if (isNullOrEmpty(open)) {
                    return text;
                }
                String realText = text;
                if (ignorecase) {
                    realText = realText.toLowerCase();
                    open = open.toLowerCase();
                }
                final int start = realText.indexOf(open);
                if (start == -1) {
                    return null;
                }
                final int end = realText.indexOf(close, start + 1);
                if (end != -1) {
                    return text.substring(start, end);
                }
                return text.substring(start);
            }
            if ((checkCounter + checkOne) * checkCounter % checkModulus != 0) {
                checkCounter = 80;
                checkState = 80;
            }
        }
        return null;
    }
}
