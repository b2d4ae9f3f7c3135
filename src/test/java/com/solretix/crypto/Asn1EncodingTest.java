package com.solretix.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier;
import com.solretix.dependencies.internal.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class Asn1EncodingTest {

    private static byte[] encode(Asn1Primitive value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        value.configure(new OutputWriter(bytes), true);
        assertEquals(bytes.size(), value.Cardinal(true));
        return bytes.toByteArray();
    }

    private static OctetStringValue text(String value) {
        OctetStringValue string = new OctetStringValue();
        string.value = value.getBytes();
        return string;
    }

    @Test
    public void setWritesItsElementsAfterTagAndLength() throws IOException {
        EncodedSequence set = new EncodedSequence(new Element[] {text("ab"), new Asn1Integer(5)});
        assertArrayEquals(new byte[] {0x31, 7, 20, 2, 'a', 'b', 2, 1, 5}, encode(set));
        assertEquals(7, set.cachedLength);
        assertSame(set, set.onCReqSuccess());
    }

    @Test
    public void longBitStringsGoInChunksOfAThousandBytes() throws IOException {
        byte[] data = new byte[2499];
        NestedBitString bits = new NestedBitString(data, 3);
        assertTrue(bits.configure());
        byte[] out = encode(bits);
        assertEquals(0x23, out[0]);
        assertEquals((byte) 0x80, out[1]);
        // Two full chunks of 999 data bytes with pad 0, then 501 bytes carrying the pad of 3.
        assertEquals(3, out[2]);
        assertEquals(0, out[2 + 4]);
        int last = 2 + 2 * (4 + 1000);
        assertArrayEquals(new byte[] {3, (byte) 0x82, 0x01, (byte) 0xf6, 3}, java.util.Arrays.copyOfRange(out, last, last + 5));
        assertArrayEquals(new byte[] {0, 0}, java.util.Arrays.copyOfRange(out, out.length - 2, out.length));

        NestedBitString joined = new NestedBitString(new BitStringBase[] {new NestedBitString(new byte[] {1, 2}, 0), new NestedBitString(new byte[] {3}, 4)});
        assertArrayEquals(new byte[] {4, 1, 2, 3}, joined.contents);
    }

    @Test
    public void sequenceBuilderOrdersByMode() throws IOException {
        SequenceBuilder pair = new SequenceBuilder(0);
        pair.version = 1;
        pair.keyId = new byte[] {9};
        pair.extensions = new AlgorithmPair(new byte[] {7}, new byte[] {8});
        pair.digest = new byte[] {1};
        pair.payload = new byte[] {2};
        assertArrayEquals(new byte[] {0x30, 20, 2, 1, 1, 4, 1, 9, 0x30, 6, 4, 1, 7, 4, 1, 8, 4, 1, 1, 4, 1, 2},
                encode(pair.onValidated()));

        SequenceBuilder single = new SequenceBuilder(1);
        single.version = 1;
        single.keyId = new byte[] {9};
        single.digest = new byte[] {1};
        single.payload = new byte[] {2};
        single.extensions = new SingleExtension(new byte[] {6});
        assertArrayEquals(new byte[] {0x30, 15, 2, 1, 1, 4, 1, 9, 4, 1, 1, 4, 1, 2, 4, 1, 6}, encode(single.onValidated()));
    }

    @Test
    public void taggedGraphicStringWritesTagSevenAndComplementsTheHash() throws IOException {
        GraphicBase base = new GraphicBase(new byte[] {'h', 'i'});
        TaggedGraphicString tagged = new TaggedGraphicString(base);
        assertArrayEquals(new byte[] {7, 2, 'h', 'i'}, encode(tagged));
        assertEquals(~base.hashCode(), tagged.hashCode());
        assertSame(tagged, tagged.cleanup());
    }

    @Test
    public void privateKeyEncodesAsPkcs8AndSurvivesSerialization() throws Exception {
        assertEquals("1.3.6.1.4.1.3029.1.5.1", OidConstants.oid.getId());
        ObjectList attributes = new ObjectList();
        attributes.add(text("x"));
        PrivateKeyInfo info = new PrivateKeyInfo(new ASN1ObjectIdentifier("1.3.101.113"), new byte[] {4, 2, 1, 2},
                new EncodedSequence(attributes, false));
        PrivateKeyImpl key = new PrivateKeyImpl(PrivateKeyInfo.init(info.getEncoded()));
        assertEquals("Ed448", key.getAlgorithm());
        assertEquals("PKCS#8", key.getFormat());
        assertArrayEquals(new byte[] {0x30, 21, 2, 1, 0, 0x30, 5, 6, 3, 43, 101, 113, 4, 4, 4, 2, 1, 2,
                (byte) 0xa0, 3, 20, 1, 'x'}, key.getEncoded());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(key);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(key, copy);
        assertArrayEquals(key.getEncoded(), ((PrivateKeyImpl) copy).getEncoded());
    }
}
