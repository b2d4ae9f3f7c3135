package com.solretix.crypto;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes ASN.1 values in definite-length form to a byte stream. */
public class OutputWriter {
    public final OutputStream out;

    public OutputWriter(OutputStream out) {
        this.out = out;
    }

    /** The writer for the elements of a constructed value. */
    public ElementWriter openSequence() {
        return new ElementWriter(out);
    }

    /** A definite length: short form below 128, else 0x80 | count followed by the count's bytes. */
    public void writeLength(int length) throws IOException {
        if (length < 128) {
            out.write(length);
            return;
        }
        int count = lengthOfLength(length) - 1;
        out.write(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            out.write(length >>> shift);
        }
    }

    /** tag (when withTag), length and contents of a primitive encoding. */
    public void writeTagged(int tag, boolean withTag, byte[] contents) {
        try {
            if (withTag) {
                out.write(tag);
            }
            writeLength(contents.length);
            out.write(contents);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeElements(Asn1Primitive[] elements) throws IOException {
        for (Asn1Primitive element : elements) {
            element.configure(this, true);
        }
    }

    /** The size of an encoding with contentLength content bytes: tag (when withTag), length, content. */
    public static int encodedLength(int contentLength, boolean withTag) {
        return (withTag ? 1 : 0) + lengthOfLength(contentLength) + contentLength;
    }

    private static int lengthOfLength(int length) {
        if (length < 128) {
            return 1;
        }
        int count = 1;
        while ((length >>>= 8) != 0) {
            count++;
        }
        return count + 1;
    }
}
