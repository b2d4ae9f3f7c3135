package com.solretix.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class JsonAdaptersTest {

    private static String write(AbstractAdapter adapter, Object... values) throws IOException {
        StringWriter text = new StringWriter();
        JsonWriter writer = new JsonWriter(text);
        for (Object value : values) {
            adapter.write(writer, value);
        }
        return text.toString();
    }

    @Test
    public void booleansAsTextAndAtomicBooleans() throws IOException {
        assertEquals("\"true\",\"null\"", write(new BooleanTypeAdapter(), Boolean.TRUE, null));
        JsonReader reader = new JsonReader(new StringReader("\"false\" null"));
        assertEquals(Boolean.FALSE, new BooleanTypeAdapter().read(reader));
        assertNull(new BooleanTypeAdapter().read(reader));

        assertEquals("true", write(new AtomicBooleanAdapter(), new AtomicBoolean(true)));
        assertTrue(((AtomicBoolean) new AtomicBooleanAdapter().read(new JsonReader(new StringReader("true")))).get());
    }

    @Test
    public void shortsWrapAboveMaxAndRejectOutOfRange() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("40000, -32768, null, 70000"));
        ShortTypeAdapter adapter = new ShortTypeAdapter();
        assertEquals((short) -25536, adapter.read(reader));
        assertEquals((short) -32768, adapter.read(reader));
        assertNull(adapter.read(reader));
        try {
            adapter.read(reader);
            fail();
        } catch (JsonConversionException e) {
            assertEquals("Lossy conversion from 70000 to short; at path $[3]", e.getMessage());
        }
        try {
            adapter.read(new JsonReader(new StringReader("1.5")));
            fail();
        } catch (JsonConversionException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
        assertEquals("-25536,null", write(adapter, 40000, null));
    }
}
