package com.solretix.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64UtilTest {

    @Test
    public void encodesWithPaddingAndDecodesBack() {
        byte[] data = "hello".getBytes(StandardCharsets.US_ASCII);
        byte[] encoded = Base64Util.encode(data);
        assertEquals("aGVsbG8=", new String(encoded, StandardCharsets.US_ASCII));
        assertArrayEquals(data, Base64Util.decode("aGVs\nbG8="));
    }

    @Test
    public void badInputIsADecodingCodecException() {
        try {
            Base64Util.decode("aGV*bG8=");
            fail();
        } catch (CodecException e) {
            assertEquals(2, e.kind);
            assertTrue(e.getMessage().startsWith("unable to decode base64 string: "));
        }
    }
}
