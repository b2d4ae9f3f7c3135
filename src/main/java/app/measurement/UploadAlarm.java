package app.measurement;

import android.os.Handler;

import app.tasks2.TaskRunnable;

/** Wakes the upload controller after a delay so it schedules its uploads again. */
public final class UploadAlarm {
    public final UploadController controller;
    private final Handler handler;
    private final TaskRunnable alarm;

    public UploadAlarm(UploadController controller) {
        this.controller = controller;
        this.handler = new Handler(controller.runtime.context.getMainLooper());
        this.alarm = new TaskRunnable(this, true);
    }

    public void schedule(long delayMillis) {
        cancel();
        handler.postDelayed(alarm, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(alarm);
    }
}
