package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import securestorage.SecureStorage;
import securestorage.StorageCallback;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageMigrationTest {
    private final List<Object> outcomes = new ArrayList<>();
    private final StorageCallback callback = new StorageCallback() {
        @Override
        public void onSuccess(BiometricPrompt.AuthenticationResult result) {
            outcomes.add("success");
        }

        @Override
        public void onError(Exception e) {
            outcomes.add(e);
        }
    };

    private SharedPreferences preferences() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
        preferences.edit().putString("key", "value").commit();
        return preferences;
    }

    @Test
    public void successMarksTheMigrationDoneBeforeTellingTheCallback() {
        SharedPreferences preferences = preferences();
        new SessionHolder(preferences, "AES_GCM", callback, new SecureStorage(new SecureStorage.Options(false)))
                .onSuccess(null);
        assertTrue(preferences.getBoolean("ENCRYPTED_PREFERENCES_MIGRATED", false));
        assertEquals("success", outcomes.get(0));
    }

    @Test
    public void failureKeepsTheDataUnlessResetOnErrorIsSet() {
        SharedPreferences preferences = preferences();
        new SessionHolder(preferences, "AES_GCM", callback, new SecureStorage(new SecureStorage.Options(false)))
                .onError(new IllegalStateException("bad key"));
        Exception failure = (Exception) outcomes.get(0);
        assertTrue(failure.getMessage().contains("(AES_GCM)"));
        assertEquals("bad key", failure.getCause().getMessage());
        assertEquals("value", preferences.getString("key", null));

        new SessionHolder(preferences, "AES_GCM", callback, new SecureStorage(new SecureStorage.Options(true)))
                .onError(new IllegalStateException("bad key"));
        assertFalse(preferences.contains("key"));
        assertTrue(preferences.getBoolean("ENCRYPTED_PREFERENCES_MIGRATED", false));
    }
}
