package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.h0_2;
import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import java.io.ByteArrayOutputStream;

/** The AES-SIV key message: version (field 1) and key value (field 2). */
public final class SivKeyMessage {
    private int version;
    private ByteString keyValue = ByteString.copyFrom(new byte[0]);

    private SivKeyMessage copy() {
        SivKeyMessage copy = new SivKeyMessage();
        copy.version = version;
        copy.keyValue = keyValue;
        return copy;
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    public static w_2 newBuilder() {
        return new w_2(new SivKeyMessage(), message -> ((SivKeyMessage) message).copy());
    }

    public static void setKeyValue(SivKeyMessage message, ByteString keyValue) {
        message.keyValue = keyValue;
    }

    /** The message's bytes. */
    public byte[] f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtoWire.writeVarint(out, 1, version);
        ProtoWire.writeBytes(out, 2, keyValue.i());
        return out.toByteArray();
    }

    public static SivKeyMessage parseFrom(byte[] bytes, p_2 registry) throws h0_2 {
        SivKeyMessage message = new SivKeyMessage();
        ProtoWire in = new ProtoWire(bytes);
        while (in.hasMore()) {
            int tag = in.varint();
            if (tag == (1 << 3)) {
                message.version = in.varint();
            } else if (tag == ((2 << 3) | 2)) {
                message.keyValue = ByteString.copyFrom(in.lengthDelimited());
            } else {
                throw new h0_2("Unexpected tag " + tag);
            }
        }
        return message;
    }
}
