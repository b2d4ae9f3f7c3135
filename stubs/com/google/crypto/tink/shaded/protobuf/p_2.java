// Stand-in for com.google.crypto.tink.shaded.protobuf.p_2, an obfuscated class of the app's build
// (Tink's shaded protobuf: the registry of extensions a parse may use) that no published jar holds.
package com.google.crypto.tink.shaded.protobuf;

public final class p_2 {
    private static final p_2 EMPTY = new p_2();

    private p_2() {
    }

    /** The empty registry: messages are parsed without extensions. */
    public static p_2 a() {
        return EMPTY;
    }
}
