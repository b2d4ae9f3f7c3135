package com.solretix.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's field checks on challenge data. */
@RunWith(RobolectricTestRunner.class)
public class StringsTest {

    @Test
    public void transactionIdsAreThirtySixCharacters() {
        assertTrue(Strings.isValidIdLength("123e4567-e89b-12d3-a456-426614174000"));
        assertFalse(Strings.isValidIdLength("123e4567e89b12d3a456"));
        // Counters stay in step: the next check still expects 36.
        assertTrue(Strings.isValidIdLength("123e4567-e89b-12d3-a456-426614174000"));
    }

    @Test
    public void lengthsAllowTwentyPercentOverAndEmptyPasses() {
        assertTrue(Strings.hasMaxLength(10, "123456789012"));
        assertFalse(Strings.hasMaxLength(10, "1234567890123"));
        assertTrue(Strings.hasMaxLength(10, ""));
        assertTrue(Strings.isWithinRatio(5, "123456"));
        assertFalse(Strings.isWithinRatio(5, "1234567"));
        assertTrue(Strings.hasExactLength(4, "1234"));
        assertFalse(Strings.hasExactLength(4, "123"));
        assertTrue(Strings.hasExactLength(4, ""));
    }

    @Test
    public void hexColorsNeedThreeOrSixDigits() {
        assertTrue(Strings.isHexColor("#abc"));
        assertTrue(Strings.isHexColor("#A0B1C2"));
        assertFalse(Strings.isHexColor("#abcd"));
        assertFalse(Strings.isHexColor("abc"));
    }

    @Test
    public void decodesAndEncodesText() {
        assertEquals("{\"a\":1}", Strings.decodeBase64("eyJhIjoxfQ=="));
        assertEquals("<p>?</p>", Strings.decodeBase64Url("PHA-PzwvcD4"));
        assertEquals("a+b%26c", Strings.urlEncode("a b&c"));
    }
}
