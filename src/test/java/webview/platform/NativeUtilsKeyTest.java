package webview.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import keystore.DeviceKeyStore;

@RunWith(RobolectricTestRunner.class)
public class NativeUtilsKeyTest {

    /** NativeUtils with its abstract hooks unused. */
    static final class Utils extends NativeUtils {
        @Override public Object callHandler(String name, shape.ShapePath operation) { return null; }
        @Override public void postTask(Runnable task, String name) { }
        @Override public void onResume() { }
        @Override public void onPause() { }
        @Override public void applySettings(com.google.protobuf.m_2 settings) { }
        @Override public void setScale(double scale) { }
        @Override public void reset() { }
        @Override public void seekTo(long position) { }
        @Override public void loadUrl(String url) { }
        @Override public boolean isActive() { return false; }
        @Override public com.google.firebase.firestore.local.a_2 getLocalStore() { return null; }
        @Override public com.google.firebase.firestore.local.b_2 getMutationQueue(auth.User user) { return null; }
        @Override public com.google.firebase.firestore.local.g_2 getRemoteDocumentCache(auth.User user) { return null; }
        @Override public com.google.firebase.firestore.local.c0_2 getDocumentOverlayCache(auth.User user, com.google.firebase.firestore.local.g_2 cache) { return null; }
        @Override public com.google.firebase.firestore.local.d0_2 getQueryCache() { return null; }
        @Override public com.google.firebase.firestore.local.g0_2 getBundleCache() { return null; }
        @Override public com.google.firebase.firestore.local.h0_2 getIndexManager() { return null; }
        @Override public com.google.firebase.firestore.local.e1_2 getTargetCache() { return null; }
    }

    /** A key pair made under an alias signs with SHA256withECDSA, and the public key verifies it. */
    @Test
    public void ecKeyPairSignsAndPublicKeyVerifies() throws Exception {
        DeviceKeyStore.install();
        NativeUtils utils = new Utils();
        PublicKey publicKey = utils.generateEcKeyPair("device-key");
        assertEquals("EC", publicKey.getAlgorithm());

        Signature signer = NativeUtils.Companion.generateSignature("device-key", null);
        byte[] data = "payload".getBytes(StandardCharsets.UTF_8);
        signer.update(data);
        byte[] signature = signer.sign();

        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(publicKey);
        verifier.update(data);
        assertTrue(verifier.verify(signature));
    }

    /** Without a keystore provider the key pair cannot be made and the failure is wrapped. */
    @Test
    public void missingKeystoreIsWrapped() {
        java.security.Security.removeProvider("AndroidKeyStore");
        NativeUtils utils = new Utils();
        try {
            utils.generateEcKeyPair("device-key");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof java.security.NoSuchProviderException);
        }
    }

    /** URL-safe alphabet, no padding: {0xfb, 0xff} gives "-_8". */
    @Test
    public void base64UrlEncodeUsesUrlAlphabetWithoutPadding() {
        assertEquals("-_8", NativeUtils.Companion.base64UrlEncode(new byte[]{(byte) 0xfb, (byte) 0xff}));
    }
}
