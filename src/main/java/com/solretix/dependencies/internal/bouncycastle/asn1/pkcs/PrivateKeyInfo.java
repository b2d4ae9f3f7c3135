package com.solretix.dependencies.internal.bouncycastle.asn1.pkcs;

import com.solretix.crypto.AlgorithmIdentifier;
import com.solretix.crypto.Asn1Integer;
import com.solretix.crypto.Asn1Primitive;
import com.solretix.crypto.DerOctetString;
import com.solretix.crypto.DerSequence;
import com.solretix.crypto.Element;
import com.solretix.crypto.EncodedSequence;
import com.solretix.crypto.ObjectList;
import com.solretix.crypto.OutputWriter;
import com.solretix.crypto.ValidatedNode;
import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.IOException;
import java.util.Arrays;

/**
 * PKCS#8 PrivateKeyInfo: SEQUENCE { version INTEGER 0, algorithm SEQUENCE { OID }, privateKey OCTET
 * STRING, attributes [0] IMPLICIT SET OPTIONAL }.
 */
public final class PrivateKeyInfo extends ValidatedNode {
    public final ASN1ObjectIdentifier algorithm;
    public final byte[] privateKey;
    /** The attributes, or null. */
    public final AlgorithmIdentifier configure;

    public PrivateKeyInfo(ASN1ObjectIdentifier algorithm, byte[] privateKey, AlgorithmIdentifier attributes) {
        this.algorithm = algorithm;
        this.privateKey = privateKey.clone();
        this.configure = attributes;
    }

    /** Parses a DER-encoded PrivateKeyInfo; malformed input throws IllegalArgumentException. */
    public static PrivateKeyInfo init(byte[] encoding) {
        Reader outer = new Reader(encoding, 0, encoding.length);
        Reader body = outer.enter(0x30);
        byte[] version = body.next(0x02);
        if (version.length != 1 || version[0] != 0) {
            throw new IllegalArgumentException("unsupported PrivateKeyInfo version");
        }
        Reader algorithmId = body.enter(0x30);
        ASN1ObjectIdentifier oid = ASN1ObjectIdentifier.fromContents(algorithmId.next(0x06));
        byte[] key = body.next(0x04);
        AlgorithmIdentifier attributes = null;
        if (body.hasMore()) {
            Reader set = body.enter(0xa0);
            ObjectList elements = new ObjectList();
            while (set.hasMore()) {
                elements.add(new Encoded(set.nextEncoding()));
            }
            attributes = new EncodedSequence(elements, false);
        }
        if (body.hasMore() || outer.hasMore()) {
            throw new IllegalArgumentException("trailing data in PrivateKeyInfo");
        }
        return new PrivateKeyInfo(oid, key, attributes);
    }

    @Override
    public Asn1Primitive onValidated() {
        ObjectList fields = new ObjectList(4);
        fields.add(new Asn1Integer(0));
        ObjectList algorithmId = new ObjectList(1);
        algorithmId.add(algorithm);
        fields.add(new DerSequence(algorithmId, 0));
        fields.add(new DerOctetString(privateKey, 0));
        if (configure != null) {
            fields.add(new Implicit(configure));
        }
        return new DerSequence(fields, 0);
    }

    /** A SET written under the context tag [0] in place of its own. */
    private static final class Implicit extends Asn1Primitive {
        private final AlgorithmIdentifier set;

        Implicit(AlgorithmIdentifier set) {
            this.set = set;
        }

        @Override
        public int Cardinal(boolean withTag) {
            return set.Cardinal(withTag);
        }

        @Override
        public void configure(OutputWriter out, boolean withTag) throws IOException {
            if (withTag) {
                out.out.write(0xa0);
            }
            set.configure(out, false);
        }

        @Override
        public boolean configure() {
            return true;
        }

        @Override
        public boolean init(Asn1Primitive other) {
            return other instanceof Implicit && set.init(((Implicit) other).set);
        }

        @Override
        public int hashCode() {
            return ~set.hashCode();
        }
    }

    /** A value kept as the exact encoding it was read from. */
    private static final class Encoded extends Asn1Primitive {
        private final byte[] encoding;

        Encoded(byte[] encoding) {
            this.encoding = encoding;
        }

        @Override
        public int Cardinal(boolean withTag) {
            return withTag ? encoding.length : encoding.length - 1;
        }

        @Override
        public void configure(OutputWriter out, boolean withTag) throws IOException {
            out.out.write(encoding, withTag ? 0 : 1, withTag ? encoding.length : encoding.length - 1);
        }

        @Override
        public boolean configure() {
            return (encoding[0] & 0x20) != 0;
        }

        @Override
        public boolean init(Asn1Primitive other) {
            return other instanceof Encoded && Arrays.equals(encoding, ((Encoded) other).encoding);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(encoding);
        }
    }

    /** Walks the definite-length TLVs of data[start, end). */
    private static final class Reader {
        private final byte[] data;
        private int pos;
        private final int end;
        private int contentStart;
        private int contentEnd;

        Reader(byte[] data, int start, int end) {
            this.data = data;
            this.pos = start;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        private int header(int tag) {
            if (pos >= end) {
                throw new IllegalArgumentException("unexpected end of PrivateKeyInfo");
            }
            int start = pos;
            int found = data[pos++] & 0xff;
            if (tag >= 0 && found != tag) {
                throw new IllegalArgumentException("unexpected tag " + found + ", expected " + tag);
            }
            int length = data[pos++] & 0xff;
            if (length > 0x7f) {
                int count = length & 0x7f;
                if (count == 0 || count > 4) {
                    throw new IllegalArgumentException("unsupported length encoding");
                }
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | (data[pos++] & 0xff);
                }
            }
            if (length < 0 || pos + length > end) {
                throw new IllegalArgumentException("length exceeds the data");
            }
            contentStart = pos;
            contentEnd = pos + length;
            pos = contentEnd;
            return start;
        }

        byte[] next(int tag) {
            header(tag);
            return Arrays.copyOfRange(data, contentStart, contentEnd);
        }

        Reader enter(int tag) {
            header(tag);
            return new Reader(data, contentStart, contentEnd);
        }

        byte[] nextEncoding() {
            int start = header(-1);
            return Arrays.copyOfRange(data, start, contentEnd);
        }
    }
}
