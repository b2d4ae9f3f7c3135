/*
 * Builds one object identifier once, at class load, by appending the arcs 1, 5 and 1 to the root
 * 1.3.6.1.4.1.3029.
 */
package com.solretix.crypto;

import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class OidConstants {
    public static final ASN1ObjectIdentifier oid;

    static {
        ASN1ObjectIdentifier root = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
        ASN1ObjectIdentifier first = new ASN1ObjectIdentifier(root, "1");
        ASN1ObjectIdentifier second = new ASN1ObjectIdentifier(first, "5");
        // The result is 1.3.6.1.4.1.3029.1.5.1.
        oid = new ASN1ObjectIdentifier(second, "1");
    }
}
