package com.solretix.crypto;

import java.io.IOException;
import java.io.OutputStream;

/** Standard Base64 (RFC 4648 alphabet with '=' padding), streamed to an OutputStream. */
public final class Base64Codec {
    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte[] VALUES = new byte[128];

    static {
        java.util.Arrays.fill(VALUES, (byte) -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            VALUES[ALPHABET[i]] = (byte) i;
        }
    }

    /** Writes the encoding of data[off, off + length); returns the count of bytes written. */
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        int written = 0;
        int end = off + length;
        for (int i = off; i < end; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < end ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < end ? data[i + 2] & 0xff : 0;
            out.write(ALPHABET[b0 >>> 2]);
            out.write(ALPHABET[((b0 << 4) | (b1 >>> 4)) & 0x3f]);
            out.write(i + 1 < end ? ALPHABET[((b1 << 2) | (b2 >>> 6)) & 0x3f] : '=');
            out.write(i + 2 < end ? ALPHABET[b2 & 0x3f] : '=');
            written += 4;
        }
        return written;
    }

    /**
     * Decodes data, skipping white space; returns the count of bytes written. A character outside
     * the alphabet, a length that is not a multiple of four or misplaced padding throws
     * IOException.
     */
    public int decode(String data, OutputStream out) throws IOException {
        StringBuilder chars = new StringBuilder(data.length());
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (!Character.isWhitespace(c)) {
                chars.append(c);
            }
        }
        if (chars.length() % 4 != 0) {
            throw new IOException("invalid characters encountered at end of base64 data");
        }
        int written = 0;
        for (int i = 0; i < chars.length(); i += 4) {
            boolean last = i + 4 == chars.length();
            int v0 = value(chars.charAt(i));
            int v1 = value(chars.charAt(i + 1));
            char c2 = chars.charAt(i + 2);
            char c3 = chars.charAt(i + 3);
            if (last && c2 == '=') {
                if (c3 != '=') {
                    throw new IOException("invalid characters encountered at end of base64 data");
                }
                out.write((v0 << 2) | (v1 >> 4));
                written += 1;
            } else if (last && c3 == '=') {
                int v2 = value(c2);
                out.write((v0 << 2) | (v1 >> 4));
                out.write((v1 << 4) | (v2 >> 2));
                written += 2;
            } else {
                int v2 = value(c2);
                int v3 = value(c3);
                out.write((v0 << 2) | (v1 >> 4));
                out.write((v1 << 4) | (v2 >> 2));
                out.write((v2 << 6) | v3);
                written += 3;
            }
        }
        return written;
    }

    private static int value(char c) throws IOException {
        int v = c < 128 ? VALUES[c] : -1;
        if (v < 0) {
            throw new IOException("invalid characters encountered in base64 data");
        }
        return v;
    }
}
