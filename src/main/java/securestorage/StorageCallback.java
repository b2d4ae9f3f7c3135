package securestorage;

import android.hardware.biometrics.BiometricPrompt;

/** Told how a secure-storage step ended: success (with the biometric result, if any) or an error. */
public interface StorageCallback {
    void onSuccess(BiometricPrompt.AuthenticationResult result);

    void onError(Exception e);
}
