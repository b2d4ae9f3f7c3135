package biometric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import keystore.DeviceKeyStore;

@RunWith(RobolectricTestRunner.class)
public class SecureKeyWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        DeviceKeyStore.install();
        prefs = context.getSharedPreferences("secure_keys", Context.MODE_PRIVATE);
    }

    @Test
    public void theAesKeyIsMadeOnceWrappedByTheRsaKeyAndUnwrappedOnEachStart() {
        byte[] key = (byte[]) new SecureKeyWrapper(prefs, context).delegate;
        assertNotNull(key);
        String stored = prefs.getString("aes_secret_key", null);
        assertArrayEquals(key, (byte[]) new SecureKeyWrapper(prefs, context).delegate);
        assertEquals(stored, prefs.getString("aes_secret_key", null));
    }

    @Test
    public void aStoredKeyThatTheKeyPairCannotOpenLeavesNoKey() {
        new SecureKeyWrapper(prefs, context);
        // The key store lost its pair (a new one is made), but the wrapped key is still stored.
        DeviceKeyStore.install();
        assertNull(new SecureKeyWrapper(prefs, context).delegate);
    }
}
