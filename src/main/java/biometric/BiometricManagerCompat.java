/*
 * Thin static helpers around the platform BiometricManager: they fetch it from a Context, ask
 * whether biometric authentication is possible, and reflectively check for the CryptoObject
 * overload of canAuthenticate.
 */
package biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import java.lang.reflect.Method;

public abstract class BiometricManagerCompat {


    // Looks up canAuthenticate(CryptoObject) reflectively; null where the platform lacks it
    public static Method getCanAuthenticateMethod() {
        try {
            return BiometricManager.class.getMethod("canAuthenticate", new Class[] { BiometricPrompt.CryptoObject.class });
        } catch (NoSuchMethodException ex) {
            return null;
        }
    }

    public static int getAuthenticationStatus(BiometricManager manager) {
        // Passes the int status from the no-argument canAuthenticate through unchanged.
        return manager.canAuthenticate();
    }

    /**
     * getSystemService returns null when the service is not available, so callers should expect a
     * null manager.
     */
    public static BiometricManager getBiometricManager(Context context) {return context.getSystemService(BiometricManager.class);}
}
