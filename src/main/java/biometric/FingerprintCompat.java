/*
 * Reports whether the device declares the fingerprint hardware feature to the PackageManager.
 */
package biometric;

import android.content.pm.PackageManager;

public abstract class FingerprintCompat {

    public static boolean hasFingerprintFeature(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
