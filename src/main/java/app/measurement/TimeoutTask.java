package app.measurement;

import android.os.Handler;

/** A task run after a delay on a handler unless canceled first. */
public final class TimeoutTask {
    private final Handler handler;
    private final Runnable task;

    public TimeoutTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
