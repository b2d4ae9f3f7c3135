package com.google.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import org.junit.Test;

public class UnmodifiableStringListTest {

    @Test
    public void readsDecodeStoredBytesAndChangesAreRefused() {
        c1_2 strings = new c1_2();
        strings.b.add("plain");
        strings.b.add("caf\u00e9".getBytes(StandardCharsets.UTF_8));
        w2_2 view = new w2_2(strings);

        assertEquals(2, view.size());
        assertEquals("caf\u00e9", view.get(1));
        assertEquals("caf\u00e9", view.P(1));
        assertThrows(UnsupportedOperationException.class, () -> view.add("x"));
        Iterator<?> it = view.iterator();
        it.next();
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertThrows(UnsupportedOperationException.class, () -> view.listIterator(0).set("x"));
    }
}
