package com.tortazo.threatmetrix.rl.tmxauth;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * DER encoding of the CMS structures the module signs, built from plain Java values: a List is a
 * SEQUENCE, a Set a SET (members in DER order), an Integer, Long or BigInteger an INTEGER, a
 * String a UTF8String, null a NULL, and a byte[] is taken as an encoding already made.
 */
public final class DerEncoder {
    public static final byte[] commonNameOid = oid(2, 5, 4, 3);
    public static final byte[] ecPublicKeyOid = oid(1, 2, 840, 10045, 2, 1);
    public static final byte[] sha256Oid = oid(2, 16, 840, 1, 101, 3, 4, 2, 1);
    public static final byte[] sha256WithRsaOid = oid(1, 2, 840, 113549, 1, 1, 11);
    public static final byte[] dataContentOid = oid(1, 2, 840, 113549, 1, 7, 1);
    public static final byte[] signedDataOid = oid(1, 2, 840, 113549, 1, 7, 2);
    public static final byte[] contentTypeOid = oid(1, 2, 840, 113549, 1, 9, 3);
    public static final byte[] messageDigestOid = oid(1, 2, 840, 113549, 1, 9, 4);
    /** PKCS #9 signingDescription: carries the authentication method's name. */
    public static final byte[] signingOid = oid(1, 2, 840, 113549, 1, 9, 13);
    /** PKCS #9 randomNonce: carries the server's nonce. */
    public static final byte[] pkcs9ExtensionOid = oid(1, 2, 840, 113549, 1, 9, 25, 3);

    private static final int SEQUENCE = 0x30;
    private static final int SET = 0x31;

    private DerEncoder() {
    }

    /** An OBJECT IDENTIFIER from its arcs. */
    static byte[] oid(int... arcs) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(arcs[0] * 40 + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int arc = arcs[i];
            int shift = 28;
            while (shift > 0 && (arc >>> shift) == 0) {
                shift -= 7;
            }
            for (; shift > 0; shift -= 7) {
                body.write(0x80 | ((arc >>> shift) & 0x7f));
            }
            body.write(arc & 0x7f);
        }
        return tlv(0x06, body.toByteArray());
    }

    static byte[] tlv(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = 0;
            for (int rest = length; rest != 0; rest >>>= 8) {
                bytes++;
            }
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }

    public static byte[] encodeOctetString(byte[] value) {
        return tlv(0x04, value);
    }

    /** A BIT STRING with no unused bits. */
    public static byte[] encodeBitString(byte[] value) {
        byte[] content = new byte[value.length + 1];
        System.arraycopy(value, 0, content, 1, value.length);
        return tlv(0x03, content);
    }

    public static byte[] encodeValue(Object value) {
        if (value == null) {
            return new byte[]{0x05, 0x00};
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof Integer || value instanceof Long) {
            return tlv(0x02, BigInteger.valueOf(((Number) value).longValue()).toByteArray());
        }
        if (value instanceof BigInteger) {
            return tlv(0x02, ((BigInteger) value).toByteArray());
        }
        if (value instanceof String) {
            return tlv(0x0c, ((String) value).getBytes(StandardCharsets.UTF_8));
        }
        if (value instanceof Set) {
            List<byte[]> members = encodeAll((Set<?>) value);
            members.sort(DerEncoder::compare);
            return tlv(SET, concat(members));
        }
        if (value instanceof List) {
            return tlv(SEQUENCE, concat(encodeAll((List<?>) value)));
        }
        throw new IllegalArgumentException("no DER form for " + value.getClass().getName());
    }

    /**
     * A context or application tagged value (tagClass 1 application, 2 context): a List is wrapped
     * whole (explicit tagging), a byte[] keeps its content under the new tag (implicit tagging).
     * The tag is constructed.
     */
    public static byte[] encodeTagged(Object value, byte tagClass, byte tagNumber) {
        int tag = (tagClass << 6) | 0x20 | tagNumber;
        if (value instanceof byte[]) {
            byte[] encoded = (byte[]) value;
            return tlv(tag, contentOf(encoded));
        }
        return tlv(tag, concat(encodeAll((Collection<?>) value)));
    }

    private static byte[] contentOf(byte[] encoded) {
        int first = encoded[1] & 0xff;
        int offset = first < 0x80 ? 2 : 2 + (first & 0x7f);
        return Arrays.copyOfRange(encoded, offset, encoded.length);
    }

    private static List<byte[]> encodeAll(Collection<?> values) {
        List<byte[]> encoded = new ArrayList<>(values.size());
        for (Object value : values) {
            encoded.add(encodeValue(value));
        }
        return encoded;
    }

    private static byte[] concat(List<byte[]> parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** DER orders SET members by their encodings, as unsigned bytes. */
    private static int compare(byte[] a, byte[] b) {
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int diff = (a[i] & 0xff) - (b[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return a.length - b.length;
    }
}
