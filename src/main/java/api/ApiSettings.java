package api;

import android.os.Looper;

/**
 * How an API client runs: its calls and connection callbacks run on looper.
 */
public final class ApiSettings {
    /** Calls on the main looper. */
    public static final ApiSettings DEFAULT = new ApiSettings(Looper.getMainLooper());

    public final Looper looper;

    public ApiSettings(Looper looper) {
        this.looper = looper;
    }
}
