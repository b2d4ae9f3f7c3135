package app.dispatch3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.it_nomads.fluttersecurestorage.ciphers.a_2;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import securestore.StorageOptions;
import keystore.DeviceKeyStore;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerCipherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SecretKey key;

    @Before
    public void setUp() {
        DeviceKeyStore.install();
        byte[] raw = new byte[16];
        new SecureRandom().nextBytes(raw);
        key = new SecretKeySpec(raw, "AES");
    }

    @Test
    public void everyKindsKeyCipherWrapsAndUnwrapsTheStorageKey() throws Exception {
        StorageOptions options = new StorageOptions(new HashMap<>());
        for (int kind : new int[]{3, 4, 0}) {
            a_2 cipher = new MultiHandler(kind).a(context, options);
            assertArrayEquals(key.getEncoded(), cipher.unwrap(cipher.wrap(key), "AES").getEncoded());
        }
    }

    @Test
    public void theOptionsPickTheDefaultKindsPadding() throws Exception {
        StorageOptions oaep = new StorageOptions(Collections.singletonMap("keyCipherAlgorithm", "RSA_ECB_OAEPwithSHA_256andMGF1Padding"));
        byte[] wrapped = new MultiHandler(0).a(context, oaep).wrap(key);
        StorageOptions none = new StorageOptions(new HashMap<>());
        assertArrayEquals(key.getEncoded(), new MultiHandler(4).a(context, none).unwrap(wrapped, "AES").getEncoded());
        a_2 pkcs1 = new MultiHandler(3).a(context, none);
        assertThrows(GeneralSecurityException.class, () -> pkcs1.unwrap(wrapped, "AES"));
    }
}
