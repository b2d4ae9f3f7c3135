package crypto;

import android.util.Base64;

import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Encrypts text with the public key of the AndroidKeyStore pair "CryptoKeyAlias" (RSA, PKCS#1
 * padding), giving Base64 text written with the flags given.
 */
public final class KeyEncryptor {
    private final int base64Flags;

    public KeyEncryptor(int base64Flags) {
        this.base64Flags = base64Flags;
    }

    /** The encrypted text, or null when there is no key or encryption fails. */
    public String encrypt(String plain) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            PublicKey publicKey = keyStore.getCertificate("CryptoKeyAlias").getPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes()), base64Flags);
        } catch (Exception e) {
            return null;
        }
    }
}
