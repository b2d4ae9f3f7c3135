/*
 * Turns a string map into an encoded query string and can gzip-compress it. Separately, it masks a
 * string against a key and writes the result as hex digits. The map path runs from
 * vv0076vv00760076 to v0076007600760076v0076, which URL-encodes each key and value through
 * v00760076vv00760076 and drops empty ones, and then to vv007600760076v0076 for compression.
 * Separator text, the charset name, the log tag and the hex digit table are decoded at run time
 * through cecccee from chars built with ceceece and related classes. The public int counters are
 * rewritten by arithmetic checks but feed no returned value.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class cecceec {
    public static int r007200720072r00720072 = 1;
    public static int rrrr007200720072;
    /**
     * Log tag built from this class by cececec.v0076vv0076v0076, so it is at most 23 characters
     * long.
     */
    private static final String n006E006E006Ennn;
    public static int r0072r0072r00720072;
    public static int rr00720072r00720072;
    private static final char[] nnnn006Enn;

    static {
        r0072r0072r00720072 = 79;
        rrrr007200720072 = 2;
        n006E006E006Ennn = cececec.v0076vv0076v0076(cecceec.class);
        int seed = ceceece.cc0063cc0063c();
        int sum = r0072r0072r00720072 + r007200720072r00720072;
        if (sum * r0072r0072r00720072 % rrrr007200720072 != 0) {
            r0072r0072r00720072 = r0072rr007200720072();
            rr00720072r00720072 = 22;
        }
        // digit table used for the hex output
        nnnn006Enn = cecccee.cccccc0063("", (char) (seed ^ 0xb708d5e0),
                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ba)).toCharArray();
    }

    private cecceec() {
    }

    /**
     * True for null or empty input. The other methods here use it as their "nothing to encode"
     * test, so a string holding only a space still counts as content.
     */
    public static boolean v0076vvv00760076(final String s) {
        if (s == null || s.isEmpty()) {
            int sum = r0072r0072r00720072 + r007200720072r00720072;
            if (sum * r0072r0072r00720072 % rrrr007200720072 != rr00720072r00720072) {
                r0072r0072r00720072 = 94;
                rr00720072r00720072 = r0072rr007200720072();
            }
            return true;
        }
        return false;
    }

    /**
     * Exact negation of v0076vvv00760076: true only for a non-null, non-empty string.
     */
    public static boolean vvvvv00760076(final String s) {
        if (s == null || s.isEmpty()) {
            return false;
        } else {
            int sum = r0072r0072r00720072 + r007200720072r00720072;
            if (sum * r0072r0072r00720072 % rrrr007200720072 != rr00720072r00720072) {
                r0072r0072r00720072 = 21;
                rr00720072r00720072 = 43;
            }
            return true;
        }
    }

    /**
     * Returns null for null or empty input, and also when the decoded charset name is rejected.
     * Otherwise it returns form-encoded text, so spaces become plus signs as URLEncoder defines.
     */
    public static String v00760076vv00760076(final String s) {
        if (v0076vvv00760076(s)) {
            return null;
        }
        try {
            return URLEncoder.encode(s, cecccee.cc0063ccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c9054c),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c40),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)));
        } catch (final UnsupportedEncodingException e) {

            // cececec.cceecec methods have empty bodies, so after a failure only the null return
            // remains.
            cececec.cceecec.e(n006E006E006Ennn, cecccee.cccccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c47),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90548)), e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty map. The map's iteration order decides the order of pairs
     * in the output.
     */
    public static String v0076007600760076v0076(final Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        final StringBuilder result = new StringBuilder();

        for (final Map.Entry<String, String> entry : params.entrySet()) {
            final String encodedValue = v00760076vv00760076(entry.getValue());
            final String encodedKey = v00760076vv00760076(entry.getKey());
            int sum = r0072r0072r00720072 + r007200720072r00720072;
            if (sum * r0072r0072r00720072 % rr0072r007200720072() != rr00720072r00720072) {
                r0072r0072r00720072 = 30;
                rr00720072r00720072 = r0072rr007200720072();
            }

            // An entry is dropped when its key or value is null or empty, since encoding returns
            // null for both. If every entry is dropped, the result is an empty string, not null.
            if (vvvvv00760076(encodedKey) && vvvvv00760076(encodedValue)) {
                // The separator goes before each kept pair except the first, so none leads or
                // trails: three kept pairs yield two separators.
                if (result.length() > 0) {
                    result.append(cecccee.cc0063ccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928cc0),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c90549),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)));
                }
                // Each pair is the encoded key, a decoded joiner, then the encoded value.
                result.append(encodedKey).append(cecccee.cccccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d5fb),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0))).append(encodedValue);
            }
        }
        return result.toString();
    }

    /**
     * Returns null for null or empty input. getBytes() here uses the platform default charset,
     * unlike the UTF-8 fallback in vv0076vv00760076.
     */
    public static byte[] vv007600760076v0076(final String input) throws IOException {
        if (v0076vvv00760076(input)) {
            return null;
        }

        final ByteArrayOutputStream byteOut = new ByteArrayOutputStream(input.length());

        // Try-with-resources closes the gzip stream before byteOut is read. Closing writes the
        // gzip trailer; reading inside the block would give an incomplete stream.
        try (OutputStream out = new GZIPOutputStream(byteOut)) {
            out.write(input.getBytes());
        }
        // the allocation always throws, so the result is returned from the handler
        try {
            while (true) {
                final int[] data = new int[-1];
            }
        } catch (Exception e) {
            r0072r0072r00720072 = r0072rr007200720072();
            return byteOut.toByteArray();
        }
    }

    /**
     * Also returns null for a null or empty map. On IOException the error goes to the empty logger
     * and result stays null.
     */
    public static byte[] vv0076vv00760076(final Map<String, String> params, final boolean allowPlainText) {
        int sum = r0072r0072r00720072 + r007200720072r00720072;
        if (sum * r0072r0072r00720072 % rrrr007200720072 != rr00720072r00720072) {
            r0072r0072r00720072 = 34;
            rr00720072r00720072 = 39;
        }
        byte[] result = null;
        if (params != null && !params.isEmpty()) {
            final String query = v0076007600760076v0076(params);

            try {
                result = vv007600760076v0076(query);
            } catch (final IOException e) {

                cececec.cceecec.e(n006E006E006Ennn, cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905de), (char) (ceecece.ccc00630063cc() ^ 0x63c9050c),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3)), e);
            }

            // With allowPlainText, a failed or empty compression falls back to the uncompressed
            // UTF-8 query. For example, a map whose only key is empty builds "", compression
            // returns null, and the caller gets an empty array; without the flag it gets null.
            if (result == null && allowPlainText) {
                result = query.getBytes(StandardCharsets.UTF_8);
            }
        }
        return result;
    }

    // XORs a length prefix and the data with the low bits of the key, then hex-encodes the result
    public static String vvv0076v00760076(final String data, final String key) {
        // A null data or key returns null before any encoding.
        if (data == null || key == null) {
            return null;
        }
        final byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        final byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // The prefix is the decimal UTF-8 byte count of data followed by a string decoded at run
        // time. For example, "héllo" is 6 bytes, so the prefix starts with "6".
        final byte[] lengthPrefix = (dataBytes.length + cecccee.cccccc0063("",
                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b891),
                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82e))).getBytes(StandardCharsets.UTF_8);

        final int totalLength = lengthPrefix.length;
        int sum = r0072r0072r00720072 + r007200720072r00720072;
        if (sum * r0072r0072r00720072 % rrrr007200720072 != rr00720072r00720072) {
            r0072r0072r00720072 = 42;
            rr00720072r00720072 = r0072rr007200720072();
        }

        // The output holds the prefix bytes, then the data bytes, each masked once, so its length
        // is the prefix length plus the data length.
        final byte[] result = new byte[totalLength + dataBytes.length];
        int index = 0;
        int keyIndex = 0;

        // keyIndex carries on from the prefix into the data without resetting and wraps to 0 at
        // the key's end. The & 0xA keeps only bits 1 and 3 of a key byte: key byte 0x6B gives mask
        // 0x0A, turning 'a' (0x61) into 0x6B. An empty key throws ArrayIndexOutOfBoundsException
        // here, because the prefix always holds at least one digit.
        for (final byte b : lengthPrefix) {
            result[index++] = (byte) (b ^ (keyBytes[keyIndex++] & 0xA));
            if (keyIndex >= keyBytes.length) {
                keyIndex = 0;
            }
        }
        for (final byte b : dataBytes) {
            result[index++] = (byte) (b ^ (keyBytes[keyIndex++] & 0xA));
            if (keyIndex >= keyBytes.length) {
                keyIndex = 0;
            }
        }

        // Each masked byte becomes two chars, so a 5-byte array yields 10 chars.
        return v0076v00760076v0076(result);
    }

    /**
     * Writes the high nibble first. The & 0xFF keeps indices in 0..15 for negative bytes: byte -1
     * becomes 255 and uses entry 15 twice. The decoded table therefore needs at least sixteen
     * chars.
     */
    private static String v0076v00760076v0076(final byte[] bytes) {
        final char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            final int unsignedByte = bytes[i] & 0xFF;
            hexChars[i * 2] = nnnn006Enn[unsignedByte >>> 4];
            hexChars[i * 2 + 1] = nnnn006Enn[unsignedByte & 0x0F];
        }
        return new String(hexChars);
    }

    public static int r0072r0072007200720072() {
        return 1;
    }

    public static int r0072rr007200720072() {
        return 19;
    }

    public static int rr0072r007200720072() {
        return 2;
    }
}
