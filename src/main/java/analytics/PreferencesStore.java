package analytics;

import android.content.SharedPreferences;

/** The measurement service's shared preferences. */
public final class PreferencesStore {
    public final SharedPreferences preferences;
    public final AnalyticsService service;

    public PreferencesStore(SharedPreferences preferences, AnalyticsService service) {
        this.preferences = preferences;
        this.service = service;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
