package securestorage;

import android.content.SharedPreferences;

/** The secure storage's settings and its bulk delete. */
public final class SecureStorage {
    public final Options options;

    public SecureStorage(Options options) {
        this.options = options;
    }

    /** Deletes every stored value, then tells the callback. */
    public void deleteAll(SharedPreferences preferences, StorageCallback callback) {
        preferences.edit().clear().commit();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Storage options; resetOnError deletes all data when it can't be read or migrated. */
    public static final class Options {
        public final boolean resetOnError;

        public Options(boolean resetOnError) {
            this.resetOnError = resetOnError;
        }
    }
}
