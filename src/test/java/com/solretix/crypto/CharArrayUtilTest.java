package com.solretix.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CharArrayUtilTest {

    @Test
    public void wipingOverwritesWithZeroDigits() {
        char[] secret = CharArrayUtil.toCharArray("1234");
        CharArrayUtil.wipe(secret);
        assertArrayEquals("0000".toCharArray(), secret);
        CharArrayUtil.wipe(null);

        ArrayList<char[]> parts = new ArrayList<>(Arrays.asList("ab".toCharArray(), "c".toCharArray()));
        assertEquals("abc", CharArrayUtil.join(parts));
        CharArrayUtil.wipeAll(parts);
        assertEquals("000", CharArrayUtil.join(parts));
    }

    @Test
    public void emptyTextIsAnEmptyArrayButNotText() {
        assertEquals(0, CharArrayUtil.toCharArray(null).length);
        assertEquals(0, CharArrayUtil.toCharArray("").length);
        assertTrue(CharArrayUtil.isNullOrEmpty(new char[0]));
        assertFalse(CharArrayUtil.isNullOrEmpty(new char[] {'x'}));
        assertNull(CharArrayUtil.toString(new char[0]));
        assertEquals("xy", CharArrayUtil.toString(new char[] {'x', 'y'}));
    }
}
