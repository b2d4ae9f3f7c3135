package biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

@RunWith(RobolectricTestRunner.class)
public class BiometricCompatTest {

    @Test
    public void authenticationFollowsThePlatformAndFingerprintNeedsTheFeature() {
        BiometricManager manager = BiometricManagerCompat.getBiometricManager(RuntimeEnvironment.getApplication());
        ShadowBiometricManager shadow = Shadow.extract(manager);
        shadow.setCanAuthenticate(false);
        assertEquals(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManagerCompat.getAuthenticationStatus(manager));
        shadow.setCanAuthenticate(true);
        assertEquals(BiometricManager.BIOMETRIC_SUCCESS, BiometricManagerCompat.getAuthenticationStatus(manager));

        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        assertFalse(FingerprintCompat.hasFingerprintFeature(packageManager));
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        assertTrue(FingerprintCompat.hasFingerprintFeature(packageManager));
    }
}
