/*
 * Encoding writes tag byte 7 only when the caller asks for it, then has the base encode its
 * content untagged. Hashing complements the base hash, and cleanup and onCReqSuccess return this
 * instance unless the base yields a different object.
 */
package com.solretix.crypto;

import java.io.IOException;

/**
 * ASN.1 universal tag 7 wrapper around a GraphicBase; most behaviour is delegated to that base.
 */
public final class TaggedGraphicString extends Asn1Primitive {
    public static final UniversalType TYPE = new UniversalType(7, TaggedGraphicString.class);
    public final GraphicBase baseGraphicString;

    public TaggedGraphicString(GraphicBase baseGraphicString) {
        super(0);
        // Rejecting a null base means every delegating method can rely on the field being set.
        if (baseGraphicString == null) {
            throw new NullPointerException("'baseGraphicString' cannot be null");
        }
        this.baseGraphicString = baseGraphicString;
    }

    @Override
    public final boolean init(Asn1Primitive asn1Primitive) {
        return !(asn1Primitive instanceof TaggedGraphicString) ? false : this.baseGraphicString.init(((TaggedGraphicString) asn1Primitive).baseGraphicString);
    }

    @Override
    public final int Cardinal(boolean z) {
        return this.baseGraphicString.Cardinal(z);
    }

    @Override
    public final int hashCode() {
        // Complementing the bits keeps the hash derived from the base yet distinct from the base's
        // own value.
        return ~this.baseGraphicString.hashCode();
    }

    @Override
    public final Asn1Primitive cleanup() {
        Asn1Primitive base = this.baseGraphicString;
        GraphicBase cleanup = (GraphicBase) base.cleanup();
        // The reference comparison keeps this instance when the base is unchanged, avoiding a new
        // wrapper.
        return cleanup == base ? this : new TaggedGraphicString(cleanup);
    }

    @Override
    public final Asn1Primitive onCReqSuccess() {
        Asn1Primitive base = this.baseGraphicString;
        GraphicBase onCReqSuccess = (GraphicBase) base.onCReqSuccess();
        return onCReqSuccess == base ? this : new TaggedGraphicString(onCReqSuccess);
    }

    @Override
    public final boolean configure() {
        return false;
    }

    @Override
    public final void configure(OutputWriter derOutputStream, boolean z) throws IOException {
        try {
            if (z) {
                derOutputStream.out.write(7);
            }
            // Passing false stops the base from writing its own tag, because any tag byte was
            // already written above.
            this.baseGraphicString.configure(derOutputStream, false);
        } catch (Throwable td) {
            throw td;
        }
    }
}
