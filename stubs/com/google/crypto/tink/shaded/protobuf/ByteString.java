// Stand-in for com.google.crypto.tink.shaded.protobuf.ByteString as the app's build has it (Tink's
// shaded protobuf, with its members renamed): an immutable byte string. a(i) is the byte at i.
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    public int size() {
        return bytes.length;
    }

    /** A copy of the bytes. */
    public byte[] i() {
        return bytes.clone();
    }

    public byte a(int index) {
        return bytes[index];
    }
}
