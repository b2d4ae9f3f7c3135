package analytics;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.measurement.k4_2;

import java.util.HashMap;
import java.util.Locale;

/** The analytics client: its store, its ids and counters, and its HTTP client once started. */
public final class AnalyticsClient {
    /** Logs under a given tag. */
    public static final class Logger {
        public void error(String tag, String message) {
            Log.e(tag, message);
        }
    }

    public static final Logger LOGGER = new Logger();

    public final Context context;
    public final boolean trackingEnabled;
    public final DatabaseHelper database;
    public String apiKey;
    public String userId;
    public boolean initialized;
    public boolean optOut;
    public RequestClient requestClient;
    public k4_2 deviceHelper;
    public HashMap<String, String> deviceInfo;
    public long previousSessionId = -1L;
    public long sessionId = -1L;
    public long sequenceNumber;
    public long lastEventId = -1L;
    public long lastIdentifyId = -1L;
    public long lastEventTime = -1L;

    public AnalyticsClient(Context context, String apiKey, boolean trackingEnabled, DatabaseHelper database) {
        this.context = context;
        this.apiKey = apiKey;
        this.trackingEnabled = trackingEnabled;
        this.database = database;
    }

    /** The device's fields sent with each event. */
    public HashMap<String, String> createDeviceInfo() {
        HashMap<String, String> info = new HashMap<>();
        info.put("os_name", "android");
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("device_model", Build.MODEL);
        info.put("language", Locale.getDefault().getLanguage());
        return info;
    }

    /** The stored number under key, or def when none is stored. */
    public long getLongValue(long def, String key) {
        Long value;
        synchronized (database) {
            value = (Long) database.getValue("long_store", key);
        }
        return value == null ? def : value;
    }
}
