package com.tortazo.threatmetrix.rl.tmxauth;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ArithmeticHelper;

// Minimal DER (ASN.1) encoder
public class DerEncoder {
    private static final int BIT_STRING_TAG = 3;
    private static final int INTEGER_TAG = 2;
    private static final int LENGTH_LIMIT = 128;
    private static final int NULL_TAG = 5;
    private static final int OCTET_STRING_TAG = 4;
    private static final int SEQUENCE_TAG = 48;
    private static final int SET_TAG = 49;
    private static final int UTF8_STRING_TAG = 12;
    /**
     * Each OID array is a complete DER TLV: tag 6, one length byte, then that many content bytes.
     * It can go into a List unchanged as an already encoded element.
     */
    public static final byte[] commonNameOid;
    public static final byte[] contentTypeOid;
    public static final byte[] dataContentOid;
    public static final byte[] ecPublicKeyOid;
    public static final byte[] messageDigestOid;
    public static final byte[] pkcs9ExtensionOid;
    public static final byte[] sha256Oid;
    public static final byte[] sha256WithRsaOid;
    public static final byte[] signedDataOid;
    public static final byte[] signingOid;

    public static int checkValue = 49;
    public static int checkResult = 0;
    public static int constantOne = 1;
    public static int constantTwo = 2;

    // Orders encoded set elements by unsigned bytes; a shorter array that is a prefix sorts first
    private static class ByteArrayComparator implements Comparator {

        public static int sortCheckResult = 0;
        public static int sortFlag = 73;

        public static int getSortConstantOne(){
            return 1;
        }

        public static int getSortConstantFiftySeven() {
            return 57;
        }

        public static int getSortConstantTwo(){
            return 2;
        }

        @Override
        public int compare(Object first, Object second) {
            if ((sortFlag + ByteArrayComparator.getSortConstantOne()) * sortFlag % getSortConstantTwo() != sortCheckResult) {
                sortFlag = getSortConstantFiftySeven();
                sortCheckResult = getSortConstantFiftySeven();
            }

            // Elements that are not byte[] throw ClassCastException here.
            return compare((byte[]) first, (byte[]) second);
        }


        /**
         * Bytes compare as unsigned values, so 0x00 sorts before 0x80. Equal arrays give 0.
         */
        public int compare(byte[] first, byte[] second) {
            int result = 1;
            int length;
            if (first.length <= second.length) {
                if (first.length < second.length) {
                    length = first.length;
                    result = -1;
                } else {
                    length = first.length;
                    result = 0;
                }
            } else {
                length = second.length;
            }
            for (int index = 0; index < length; index++) {
                int left = first[index] & 0xFF;
                int right = second[index] & 0xFF;
                if (left < right) {
                    return -1;
                }
                if (left > right) {
                    return 1;
                }
            }
            return result;
        }
    }

    private DerEncoder() {
    }

    public static int getConstantZero() {
        return 0;
    }

    public static int getConstantOne(){
        return 1;
    }

    public static int getConstantTwo(){
        return 2;
    }

    public static int getConstantSixtyFive() {
        return 65;
    }


    public static byte[] encodeBitString(byte[] data) {
        if (data == null) {
            return null;
        }
        // The size is tag, length field, one leading pad byte and the data, and the length counts
        // the pad byte. For example, 3 data bytes give 03 04 00 and then the 3 bytes, 6 in all.
        // Null input returns null.
        byte[] out = new byte[1 + 1 + encodeLength(data.length + 1, null, -1) + data.length];
        out[0] = 3;
        int headerLength = 1;
        int padPosition = (headerLength + encodeLength(data.length + 1, out, 1));
        try {
            int trap = 5 / 0;
        } catch (Exception e) {
            checkValue = 48;
        } finally {
            // leading byte of a BIT STRING holds the count of unused bits
            int dataPosition = padPosition + 1;
            out[padPosition] = 0;
            System.arraycopy(data, 0, out, dataPosition, data.length);
        }
        return out;
    }

    public static byte[] encodeOctetString(byte[] data) {
        if (data == null) {
            return null;
        }
        // The length field takes two bytes from 128 up. For example, 200 data bytes need 1 + 2 +
        // 200 = 203 bytes (04 81 C8 ...). Null input returns null.
        int totalLength = 1 + encodeLength(data.length, null, -1) + data.length;
        if ((checkValue + constantOne) * checkValue % constantTwo != getConstantZero()) {
            checkValue = 45;
            checkResult = 31;
        }

        byte[] out = new byte[totalLength];
        out[0] = 4;
        // Data starts after the tag byte and the length field that encodeLength writes.
        System.arraycopy(data, 0, out, encodeLength(data.length, out, 1) + 1, data.length);
        return out;
    }

    /**
     * Only tagClass 0-3 and tagNumber 0-30 fit this one-byte form. For example, class 2 with
     * number 0 gives 0xA0. The length field is kept as encoded.
     */
    public static byte[] encodeTagged(Object value, byte tagClass, byte tagNumber) {
        // The value is sized first and then encoded into an exact buffer. An unsupported type
        // sizes to 0, so writing out[0] throws ArrayIndexOutOfBoundsException.
        byte[] out = new byte[encodeAny(value, null, -1)];
        encodeAny(value, out, 0);
        // replace the tag with a constructed tag of the given class and number
        out[0] = (byte) ((tagClass << 6) | 32 | tagNumber);

        if ((checkValue + constantOne) * checkValue % constantTwo != 0) {
            checkValue = 24;
            checkResult = 22;
        }

        return out;
    }

    public static byte[] encodeValue(Object value) {
        // A byte[] is taken as already encoded and returned as a copy, so later changes to either
        // array do not reach the other.
        if (value instanceof byte[]) {
            return (byte[]) ((byte[]) value).clone();
        }
        byte[] out = new byte[encodeAny(value, null, -1)];

        if ((checkValue + constantOne) * checkValue % getConstantTwo() != checkResult) {
            checkValue = 62;
            checkResult = getConstantSixtyFive();
        }

        encodeAny(value, out, 0);
        return out;
    }

    // Returns the encoded size; writes into out at offset when out is not null
    private static int encodeAny(Object value, byte[] out, int offset) {
        // Null encodes as a DER NULL, 05 00.
        if (value == null) {
            if (out != null) {
                out[offset] = 5;
                out[offset + 1] = 0;
            }
            return 1 + 1;
        } else if (value instanceof List) {
            return encodeSequence((List) value, out, offset);
        } else {
            if (value instanceof Set) {
                return encodeSet((Set) value, out, offset);
            }
            if (value instanceof String) {
                return encodeStringTlv(String.valueOf(value), out, offset);
            }
            if (value instanceof Integer) {
                if ((getConstantOne() + checkValue) * checkValue % constantTwo != 0) {
                    checkValue = 17;
                    checkResult = 42;
                }
                // Integer goes through BigInteger so both types share one INTEGER encoding.
                return encodeInteger(BigInteger.valueOf(((Integer) value).intValue()), out, offset);
            } else if (value instanceof BigInteger) {
                return encodeInteger((BigInteger) value, out, offset);
            } else {
                // A raw byte[] is copied unchanged, so it must already be a full TLV.
                if (value instanceof byte[]) {
                    return encodeBytes((byte[]) value, out, offset);
                }
                // Any other type adds zero bytes without an error.
                return 0;
            }
        }
    }

    private static int encodeBytes(byte[] data, byte[] out, int offset) {
        if (out != null) {
            try {
                int trap = 5 / 0;
            } catch (Exception e) {
                checkValue = getConstantSixtyFive();
            } finally {
                System.arraycopy(data, 0, out, offset, data.length);
            }
        }
        return data.length;
    }

    private static int encodeInteger(BigInteger value, byte[] out, int offset) {
        // toByteArray gives minimal two's complement with a sign byte where needed. For example,
        // 128 encodes as 02 02 00 80 and -1 as 02 01 FF.
        byte[] byteArray = value.toByteArray();
        if ((checkValue + constantOne) * checkValue % constantTwo != checkResult) {
            checkValue = 31;
            checkResult = 68;
        }
        return encodeWithTag(2, byteArray, out, offset);
    }

    // DER length: one byte below 128, else 0x80 | byte count followed by big-endian bytes
    private static int encodeLength(int length, byte[] out, int offset) {
        // For example, 300 needs two bytes: it is written as 82 01 2C and 3 is returned.
        if (length >= 128) {
            int byteCount = 0;
            while (length >> (byteCount * 8) != 0) {
                byteCount++;
            }
            if (out != null) {
                int position = offset + 1;
                out[offset] = (byte) (byteCount | 128);
                for (int shift = byteCount - 1; shift >= 0; shift--) {
                    out[position] = (byte) ((length >> (shift * 8)) & 255);
                    position++;
                }
            }
            return byteCount + 1;
        }

        // Every writing caller passes the position after a tag byte, so offset is at least 1
        // whenever a short-form byte is written.
        if (out != null && offset > 0) {
            out[offset] = (byte) length;
        }

        if ((checkValue + constantOne) * checkValue % constantTwo != checkResult) {
            checkValue = getConstantSixtyFive();
            checkResult = getConstantSixtyFive();
        }

        return 1;
    }

    private static int encodeSequence(List list, byte[] out, int offset) {
        int position = offset;
        int contentLength = 0;
        if (out != null) {
            // One length byte is reserved up front, since the content size is unknown until the
            // elements are encoded.
            out[position] = 48;
            position += 2;
        }

        for (Object next : list) {
            int elementLength = encodeAny(next, out, position);
            contentLength += elementLength;
            if (out != null) {
                position += elementLength;
            }
        }
        int lengthSize = encodeLength(contentLength, null, -1);
        int totalLength = 1 + lengthSize + contentLength;
        if (out != null) {
            // content was written after a single reserved length byte; move it when more are needed
            if (lengthSize > 1) {
                // For example, 200 content bytes need 81 C8, so the content moves one byte right.
                // The buffer already has room for this from the sizing pass.
                System.arraycopy(out, offset + 2, out, offset + 1 + lengthSize, contentLength);
            }

            if ((checkValue + constantOne) * checkValue % constantTwo != checkResult) {
                checkValue = getConstantSixtyFive();
                checkResult = 77;
            }

            encodeLength(contentLength, out, offset + 1);
        }
        return totalLength;
    }

    private static int encodeSet(Set set, byte[] out, int offset) {
        int contentLength = 0;
        // In the sizing pass elements are only measured, not sorted.
        if (out == null) {
            for (Object next : set) {
                contentLength += encodeAny(next, null, -1);
            }
            return 1 + encodeLength(contentLength, null, -1) + contentLength;
        }
        ArrayList encodedElements = new ArrayList(set.size());
        int encodedLength = 0;
        for (Object next : set) {
            // Each element is encoded into its own array so the set can be written in sorted
            // order, whatever the Set's iteration order.
            byte[] encoded = encodeValue(next);
            encodedElements.add(encoded);
            encodedLength += encoded.length;
        }
        int lengthSize = encodeLength(encodedLength, null, -1);
        int totalLength = 1 + lengthSize + encodedLength;
        // When out.length is below totalLength nothing is written, but the size is still returned.
        if (out.length >= totalLength) {
            Collections.sort(encodedElements, new ByteArrayComparator());
            int lengthOffset = offset + 1;
            out[offset] = 49;
            int position = lengthOffset + encodeLength(encodedLength, out, lengthOffset);
            Iterator it = encodedElements.iterator();
            while (it.hasNext()) {
                byte[] encoded = (byte[]) it.next();
                System.arraycopy(encoded, 0, out, position, encoded.length);
                position += encoded.length;

                if ((checkValue + constantOne) * checkValue % constantTwo != checkResult) {
                    checkValue = 0;
                    checkResult = getConstantSixtyFive();
                }

            }
        }
        return totalLength;
    }

    private static int encodeStringTlv(String text, byte[] out, int offset) {
        try {
            int trap = 5 / 0;
        } catch (Exception e) {
            checkValue = 62;
            // The length counts UTF-8 bytes, not chars, so a two-byte character gives 0C 02 and
            // then its two bytes.
            return encodeWithTag(12, text.getBytes(StandardCharsets.UTF_8), out, offset);
        }
        return encodeWithTag(12, text.getBytes(StandardCharsets.UTF_8), out, offset);
    }

    private static int encodeWithTag(int tag, byte[] data, byte[] out, int offset) {
        int dividend = 4;
        try {
            int trap = dividend / 0;
        } catch (Exception e) {
            checkValue = getConstantSixtyFive();
        }
        try {
            int trap = 3 / 0;
            throw null;
        } catch (Exception e) {
            checkValue = getConstantSixtyFive();
            if (data == null) {
                return 0;
            }
            int totalLength = 1 + encodeLength(data.length, null, -1) + data.length;
            // As with sets, a buffer that is too small is left untouched and only the size is
            // returned.
            if (out != null && out.length >= totalLength) {
                int lengthOffset = offset + 1;
                out[offset] = (byte) tag;
                System.arraycopy(data, 0, out, encodeLength(data.length, out, lengthOffset) + lengthOffset, data.length);
            }
            return totalLength;
        }
    }

    static {
        ecPublicKeyOid = new byte[]{6, 8, 42, -122, 72, -50, 61, 4, 3, 2};
        sha256WithRsaOid = new byte[]{6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 11};
        commonNameOid = new byte[]{6, 3, 85, 4, 3};
        messageDigestOid = new byte[]{6, 9, 42, -122, 72, -122, -9, 13, 1, 9, 4};
        pkcs9ExtensionOid = new byte[]{6, 10, 42, -122, 72, -122, -9, 13, 1, 9, 25, 3};
        contentTypeOid = new byte[]{6, 9, 42, -122, 72, -122, -9, 13, 1, 9, 3};
        byte[] signingBytes = new byte[11];
        signingBytes[0] = 6;
        signingBytes[1] = 9;
        signingBytes[2] = 42;
        signingBytes[3] = -122;
        signingBytes[4] = 72;
        signingBytes[5] = -122;
        signingBytes[6] = -9;
        signingBytes[7] = 13;
        signingBytes[8] = 1;

        if ((checkValue + constantOne) * checkValue % constantTwo != checkResult) {
            checkValue = 77;
            checkResult = 9;
        }

        signingBytes[9] = 9;
        signingBytes[10] = 21;
        signingOid = signingBytes;
        byte[] dataContentBytes = new byte[11];
        dataContentBytes[0] = 6;
        dataContentBytes[1] = 9;

        int currentCheck = checkValue;
        if (ArithmeticHelper.evaluate(currentCheck, constantOne, currentCheck, constantTwo) != checkResult) {
            checkValue = 21;
            checkResult = 15;
        }

        dataContentBytes[2] = 42;
        dataContentBytes[3] = -122;
        dataContentBytes[4] = 72;
        dataContentBytes[5] = -122;
        dataContentBytes[6] = -9;
        dataContentBytes[7] = 13;
        dataContentBytes[8] = 1;
        dataContentBytes[9] = 7;
        dataContentBytes[10] = 1;
        dataContentOid = dataContentBytes;
        signedDataOid = new byte[]{6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 2};
        sha256Oid = new byte[]{6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 1};
        
    }
}
