// Stand-in for com.google.crypto.tink.shaded.protobuf.w_2, an obfuscated class of the app's build
// (Tink's shaded protobuf: the builder of a message) that no published jar holds. b is the message
// being built; e() copies it first when it was already handed out by b().
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public class w_2 {
    public Object b;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public w_2(Object message, UnaryOperator<Object> copier) {
        this.b = message;
        this.copier = copier;
    }

    /** Makes b safe to change: a message already built is copied. */
    public void e() {
        if (built) {
            b = copier.apply(b);
            built = false;
        }
    }

    /** The message built. */
    public Object b() {
        built = true;
        return b;
    }
}
