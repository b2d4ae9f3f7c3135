// Stand-in for com.google.crypto.tink.shaded.protobuf.i_2, an obfuscated class of the app's build
// (Tink's shaded protobuf: the byte string factory) that no published jar holds.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public final class i_2 {
    private i_2() {
    }

    /** A byte string of length bytes of the array from offset. */
    public static ByteString e(int offset, byte[] bytes, int length) {
        return ByteString.copyFrom(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
