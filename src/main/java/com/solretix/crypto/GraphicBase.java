package com.solretix.crypto;

import java.util.Arrays;

/** An ASN.1 GraphicString (tag 25) holding its bytes as given. */
public class GraphicBase extends Asn1Primitive {
    public final byte[] contents;

    public GraphicBase(byte[] contents) {
        this.contents = contents.clone();
    }

    @Override
    public int Cardinal(boolean withTag) {
        return OutputWriter.encodedLength(contents.length, withTag);
    }

    @Override
    public void configure(OutputWriter out, boolean withTag) {
        out.writeTagged(25, withTag, contents);
    }

    @Override
    public boolean configure() {
        return false;
    }

    @Override
    public boolean init(Asn1Primitive other) {
        return other instanceof GraphicBase && Arrays.equals(contents, ((GraphicBase) other).contents);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(contents);
    }
}
