package biometric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class KeyguardCompatTest {

    @Test
    public void deviceIsSecureOnlyWithALock() {
        KeyguardManager keyguard = KeyguardCompat.getKeyguardManager(RuntimeEnvironment.getApplication());
        assertFalse(KeyguardCompat.isDeviceSecure(keyguard));
        Shadows.shadowOf(keyguard).setIsDeviceSecure(true);
        assertTrue(KeyguardCompat.isDeviceSecure(keyguard));
    }
}
