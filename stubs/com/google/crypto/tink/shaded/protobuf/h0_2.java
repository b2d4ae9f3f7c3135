// Stand-in for com.google.crypto.tink.shaded.protobuf.h0_2, an obfuscated class of the app's build
// (Tink's shaded protobuf: the exception for bytes that are no valid message) that no published jar
// holds.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class h0_2 extends IOException {
    public h0_2(String message) {
        super(message);
    }
}
