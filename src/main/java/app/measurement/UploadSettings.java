package app.measurement;

import android.content.SharedPreferences;

/** The upload settings kept in preferences: when the controller was first initialized. */
public final class UploadSettings extends UploadComponent {

    /** A long kept in preferences under a key. */
    public final class LongPref {
        private final String key;

        LongPref(String key) {
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    private SharedPreferences preferences;
    public final LongPref initTime = new LongPref("first_open_time");

    public UploadSettings(UploadController controller) {
        super(controller);
    }

    @Override
    protected void onInitialize() {
        preferences = controller.runtime.context.getSharedPreferences("com.google.android.gms.measurement.upload", 0);
    }
}
