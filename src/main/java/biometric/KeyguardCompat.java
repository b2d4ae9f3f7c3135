/*
 * Fetches the KeyguardManager from a Context and reports whether the device has a secure lock
 * screen set.
 */
package biometric;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Utils for device security
 */
public abstract class KeyguardCompat {

    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }

}
