/*
 * Wraps a Cipher in a platform BiometricPrompt.CryptoObject so that a biometric prompt can
 * authenticate operations on that cipher.
 */
package biometric;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;

public abstract class BiometricCryptoObjects {

    public static BiometricPrompt.CryptoObject createCryptoObject(Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }
}
