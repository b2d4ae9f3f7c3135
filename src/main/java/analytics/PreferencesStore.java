package analytics;

import android.content.SharedPreferences;

/** The measurement service's shared preferences. */
public final class PreferencesStore {
    public final SharedPreferences preferences;
    public final AnalyticsService service;
    /** Whether the app was last seen going to the background. */
    public final BooleanPref backgroundedPref;

    public PreferencesStore(SharedPreferences preferences, AnalyticsService service) {
        this.preferences = preferences;
        this.service = service;
        this.backgroundedPref = new BooleanPref("backgrounded");
    }

    /** A stored boolean preference. */
    public final class BooleanPref {
        private final String key;

        BooleanPref(String key) {
            this.key = key;
        }

        public boolean get() {
            return preferences.getBoolean(key, false);
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
