package apierrors;

import android.app.PendingIntent;

/** The outcome of a Play services call: its status code, message and, when it can be resolved, the resolution to start. */
public final class CallResultStatus {
    public final int statusCode;
    public final String message;
    public final PendingIntent resolution;

    public CallResultStatus(int statusCode, String message, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.message = message;
        this.resolution = resolution;
    }
}
