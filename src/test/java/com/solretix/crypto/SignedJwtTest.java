package com.solretix.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service's signed result is taken only when signed with an allowed algorithm by the service's key. */
@RunWith(RobolectricTestRunner.class)
public class SignedJwtTest {

    private static String jwt(String alg, KeyPair key) throws Exception {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String head = encoder.encodeToString(("{\"alg\":\"" + alg + "\"}").getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString("{\"ActionCode\":\"SUCCESS\"}".getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withECDSAinP1363Format");
        signature.initSign(key.getPrivate());
        signature.update(head.getBytes(StandardCharsets.UTF_8));
        return head + "." + encoder.encodeToString(signature.sign());
    }

    private static String refusal(String jwt, KeyPair key) throws Exception {
        try {
            new SignedJwt(jwt).verify(Base64.getEncoder().encodeToString(key.getPublic().getEncoded()));
            return null;
        } catch (GeneralSecurityException e) {
            return e.getMessage();
        }
    }

    @Test
    public void onlyAnAllowedAlgorithmAndTheServicesKeyPass() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair service = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        assertEquals(null, refusal(jwt("ES256", service), service));
        assertEquals("JWS algorithm HS256 is not allowed", refusal(jwt("HS256", service), service));
        assertEquals("The JWT signature does not match", refusal(jwt("ES256", other), service));
    }
}
