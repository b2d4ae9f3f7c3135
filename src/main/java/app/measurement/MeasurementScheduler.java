package app.measurement;

import android.os.Handler;
import android.os.Looper;

/** The worker thread all measurement work runs on. */
public final class MeasurementScheduler {
    final Handler handler;

    public MeasurementScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void assertOnWorker() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
