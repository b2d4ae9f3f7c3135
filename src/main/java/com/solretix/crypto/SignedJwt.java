package com.solretix.crypto;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

/** A compact JWS (header.claims.signature) as the SDK reads it: the server JWT, the service's signed result. */
public final class SignedJwt {
    public final NamedAlgorithm algorithm;
    public final JSONObject claims;
    private final String signed;
    private final byte[] signature;

    /** Throws JSONException when jwt is not three parts whose header and claims are JSON. */
    public SignedJwt(String jwt) throws JSONException {
        String[] parts = jwt.split("\\.", -1);
        if (parts.length != 3) {
            throw new JSONException("A JWT has three parts");
        }
        try {
            algorithm = NamedAlgorithm.of(new JSONObject(Strings.decodeBase64Url(parts[0])).getString("alg"));
            claims = new JSONObject(Strings.decodeBase64Url(parts[1]));
            signature = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            throw new JSONException("A JWT part is not Base64URL");
        }
        signed = parts[0] + "." + parts[1];
    }

    /**
     * Checks the signature against the service's EC public key (X.509, Base64): the algorithm
     * must be one the ECDSA verifier allows, and the JWS's R || S goes to the verifier as a DER
     * SEQUENCE of two INTEGERs.
     */
    public void verify(String publicKey) throws GeneralSecurityException, java.io.IOException {
        if (!AbstractAlgorithmSet.configure.contains(algorithm)) {
            throw new GeneralSecurityException("JWS algorithm " + algorithm + " is not allowed");
        }
        int half = signature.length / 2;
        ObjectList rs = new ObjectList();
        rs.add(new Asn1Integer(new BigInteger(1, Arrays.copyOfRange(signature, 0, half))));
        rs.add(new Asn1Integer(new BigInteger(1, Arrays.copyOfRange(signature, half, signature.length))));
        // ES256 and ES256K hash with SHA-256, ES384 with SHA-384, ES512 with SHA-512.
        Signature verifier = Signature.getInstance("SHA" + algorithm.name.substring(2, 5) + "withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64Util.decode(publicKey))));
        verifier.update(signed.getBytes(StandardCharsets.UTF_8));
        if (!verifier.verify(new DerSequence(rs, 0).getEncoded())) {
            throw new GeneralSecurityException("The JWT signature does not match");
        }
    }
}
