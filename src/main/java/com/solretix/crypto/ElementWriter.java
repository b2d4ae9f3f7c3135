package com.solretix.crypto;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the elements of a constructed value, each with its own tag. */
public final class ElementWriter extends OutputWriter {

    public ElementWriter(OutputStream out) {
        super(out);
    }

    public void write(Asn1Primitive element) throws IOException {
        element.configure(this, true);
    }
}
