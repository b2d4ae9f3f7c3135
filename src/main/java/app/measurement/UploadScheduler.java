package app.measurement;

import android.os.Handler;

/** Runs the upload after a delay on the worker; a new schedule replaces the pending one. */
public final class UploadScheduler {
    private final Handler handler;
    private final Runnable upload;

    public UploadScheduler(MeasurementScheduler scheduler, Runnable upload) {
        this.handler = scheduler.handler;
        this.upload = upload;
    }

    public void scheduleUpload(long delayMillis) {
        handler.removeCallbacks(upload);
        handler.postDelayed(upload, delayMillis);
    }
}
