package com.solretix.crypto;

import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.util.HashMap;
import java.util.Map;

/** Key algorithm names by object identifier, and 8-bit string text. */
public final class AlgorithmNames {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("1.2.840.113549.1.1.1", "RSA");
        NAMES.put("1.2.840.10040.4.1", "DSA");
        NAMES.put("1.2.840.10045.2.1", "EC");
        NAMES.put("1.2.643.2.2.20", "GOST3410");
        NAMES.put("1.3.101.110", "X25519");
        NAMES.put("1.3.101.111", "X448");
        NAMES.put("1.3.101.112", "Ed25519");
        NAMES.put("1.3.101.113", "Ed448");
    }

    private AlgorithmNames() {
    }

    /** The algorithm's name; the identifier's dotted form when it names none we know. */
    public static String getName(ASN1ObjectIdentifier identifier) {
        String name = NAMES.get(identifier.getId());
        return name != null ? name : identifier.getId();
    }

    /** Each byte as the character of the same code, 0 to 255. */
    public static String encode(byte[] data) {
        char[] chars = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            chars[i] = (char) (data[i] & 0xff);
        }
        return new String(chars);
    }
}
