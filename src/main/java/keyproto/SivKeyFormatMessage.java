package keyproto;

import com.google.crypto.tink.shaded.protobuf.h0_2;
import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import java.io.ByteArrayOutputStream;

/** The AES-SIV key format message: key size (field 1) and version (field 2). */
public final class SivKeyFormatMessage {
    private int keySize;
    private int version;

    private SivKeyFormatMessage copy() {
        SivKeyFormatMessage copy = new SivKeyFormatMessage();
        copy.keySize = keySize;
        copy.version = version;
        return copy;
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    public static w_2 newBuilder() {
        return new w_2(new SivKeyFormatMessage(), message -> ((SivKeyFormatMessage) message).copy());
    }

    public static void setKeySize(SivKeyFormatMessage message, int keySize) {
        message.keySize = keySize;
    }

    /** The message's bytes. */
    public byte[] f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtoWire.writeVarint(out, 1, keySize);
        ProtoWire.writeVarint(out, 2, version);
        return out.toByteArray();
    }

    public static SivKeyFormatMessage parseFrom(byte[] bytes, p_2 registry) throws h0_2 {
        SivKeyFormatMessage message = new SivKeyFormatMessage();
        ProtoWire in = new ProtoWire(bytes);
        while (in.hasMore()) {
            int tag = in.varint();
            if (tag == (1 << 3)) {
                message.keySize = in.varint();
            } else if (tag == (2 << 3)) {
                message.version = in.varint();
            } else {
                throw new h0_2("Unexpected tag " + tag);
            }
        }
        return message;
    }
}
