package com.solretix.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solretix.dependencies.internal.nimbusds.jose.JWSAlgorithm;

import java.math.BigInteger;

import org.junit.Test;

public class KeysAndListsTest {

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    @Test
    public void ed448PublicKeyOfTheRfc8032Seed() {
        PrivateKeySeed seed = new PrivateKeySeed(hex("6c82a562cb808d10d632be89c8513ebf6c929f34ddfa8c9f63c9960ef6e348a3"
                + "528c8a3fcc2f044e39a3fc5b94492f8f032e7549a20098f95b"));
        assertArrayEquals(hex("5fd7449b59b461fd2ce787ec616ad46a1da1342485a70e1f8a0ea75d80e96778"
                + "edf124769b46c7061bd6783df1e50f6cd1fa1abeafe8256180"), seed.getPublicKey().encoded);
        assertSame(seed.getPublicKey(), seed.getPublicKey());
        try {
            new PrivateKeySeed(new byte[56]);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("'buf' must have length 57", e.getMessage());
        }
    }

    @Test
    public void flagListJoinsEntriesOnlyWhenNotDropped() {
        FlagList flags = new FlagList();
        flags.addEntry("a", true);
        assertTrue(flags.isEnabled());
        assertEquals("", flags.entries);
        flags.addEntry("a", false);
        flags.addEntry("b", false);
        assertFalse(flags.isEnabled());
        assertEquals("a,b", flags.entries);
    }

    @Test
    public void objectListCopiesBeforeWritingAHandedOutArray() {
        ObjectList list = new ObjectList(1);
        Asn1Integer one = new Asn1Integer(1);
        list.add(one);
        Element[] handedOut = list.toArray();
        list.add(new Asn1Integer(2));
        assertEquals(1, handedOut.length);
        assertNotSame(handedOut, list.elements);
        assertEquals(new Asn1Integer(2), list.get(1));
    }

    @Test
    public void algorithmsAreEqualByName() {
        assertEquals(JWSAlgorithm.onCReqSuccess, NamedAlgorithm.of("ES256"));
        assertNull(NamedAlgorithm.of(null));
        assertEquals(4, AbstractAlgorithmSet.configure.size());
        assertEquals(5, AllowedJweAlgorithms.SUPPORTED_ALGORITHMS.size());
    }
}
