package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import intl.costco.com.mobile.DartSide;
import keystore.DeviceKeyStore;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {
    private static final String CHANNEL = "app/secure_storage";
    private DartSide dart;

    @Before
    public void start() {
        DeviceKeyStore.install();
        dart = DartSide.start();
    }

    @Test
    public void aLongValueIsStoredEncryptedWholeAndComesBackWhole() {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < 5000; i++) {
            value.append((char) ('a' + i % 26));
        }
        assertEquals(true, dart.invoke(CHANNEL, "encryptMethod", args("membership", value.toString())));

        String stored = dart.activity.getSharedPreferences(dart.activity.getPackageName() + ".membership_SS", Context.MODE_PRIVATE)
                .getString("_SS_card", null);
        String[] parts = stored.split("@@@@@", -1);
        assertEquals("", parts[1]);
        assertTrue(!stored.contains(value.substring(4096, 4116)));

        assertEquals(value.toString(), dart.invoke(CHANNEL, "decryptMethod", args("membership", null)));
    }

    @Test
    public void failuresAnswerTheirErrors() {
        assertEquals("KeyDecryptionFailed", DartSide.errorCode(() -> dart.invoke(CHANNEL, "decryptMethod", args("membership", null))));

        dart.invoke(CHANNEL, "encryptMethod", args("membership", "1234"));
        DeviceKeyStore.install();
        assertEquals("KeyDecryptionFailed", DartSide.errorCode(() -> dart.invoke(CHANNEL, "decryptMethod", args("membership", null))));

        Security.removeProvider("AndroidKeyStore");
        assertEquals("KeyEncryptionFailed", DartSide.errorCode(() -> dart.invoke(CHANNEL, "encryptMethod", args("wallet", "1234"))));
    }

    private static Map<String, Object> args(String namespace, String value) {
        Map<String, Object> args = new HashMap<>();
        args.put("NAMESPACE", namespace);
        args.put("KEY", "card");
        args.put("VALUE", value);
        return args;
    }
}
