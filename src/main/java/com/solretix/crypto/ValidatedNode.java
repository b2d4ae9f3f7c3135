package com.solretix.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** An object with an ASN.1 form, which it can give as DER bytes. */
public abstract class ValidatedNode implements Element {

    public ValidatedNode() {
    }

    public ValidatedNode(int ignored) {
    }

    /** The encoding of onValidated(), tag included. */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        onValidated().configure(new OutputWriter(bytes), true);
        return bytes.toByteArray();
    }
}
