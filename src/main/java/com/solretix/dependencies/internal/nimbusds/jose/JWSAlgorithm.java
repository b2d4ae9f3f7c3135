package com.solretix.dependencies.internal.nimbusds.jose;

import com.solretix.crypto.NamedAlgorithm;
import com.solretix.crypto.Requirement;

/** A JSON Web Signature algorithm name (RFC 7518, section 3). */
public final class JWSAlgorithm extends NamedAlgorithm {
    /** ECDSA with P-256 and SHA-256. */
    public static final JWSAlgorithm onCReqSuccess = new JWSAlgorithm("ES256", Requirement.RECOMMENDED);
    /** ECDSA with secp256k1 and SHA-256. */
    public static final JWSAlgorithm getSDKVersion = new JWSAlgorithm("ES256K", Requirement.OPTIONAL);
    /** ECDSA with P-384 and SHA-384. */
    public static final JWSAlgorithm onValidated = new JWSAlgorithm("ES384", Requirement.OPTIONAL);
    /** ECDSA with P-521 and SHA-512. */
    public static final JWSAlgorithm cleanup = new JWSAlgorithm("ES512", Requirement.OPTIONAL);

    public JWSAlgorithm(String name, Requirement requirement) {
        super(name, requirement);
    }
}
