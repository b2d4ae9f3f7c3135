package keyproto;

import com.google.crypto.tink.shaded.protobuf.h0_2;

import java.io.ByteArrayOutputStream;

/** Protobuf wire format for the key messages: varint and length-delimited fields. */
final class ProtoWire {
    private final byte[] bytes;
    private int position;

    ProtoWire(byte[] bytes) {
        this.bytes = bytes;
    }

    boolean hasMore() {
        return position < bytes.length;
    }

    int varint() throws h0_2 {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            if (position >= bytes.length) {
                throw new h0_2("Truncated varint");
            }
            int b = bytes[position++];
            result |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new h0_2("Malformed varint");
    }

    byte[] lengthDelimited() throws h0_2 {
        int length = varint();
        if (length < 0 || position + length > bytes.length) {
            throw new h0_2("Truncated field");
        }
        byte[] field = new byte[length];
        System.arraycopy(bytes, position, field, 0, length);
        position += length;
        return field;
    }

    static void writeVarint(ByteArrayOutputStream out, int field, int value) {
        if (value == 0) {
            return;
        }
        putVarint(out, field << 3);
        putVarint(out, value);
    }

    static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
        if (value.length == 0) {
            return;
        }
        putVarint(out, (field << 3) | 2);
        putVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void putVarint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7f) != 0) {
            out.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
