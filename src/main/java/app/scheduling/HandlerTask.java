package app.scheduling;

import android.os.Handler;

import app.executor.CancellableRunnable;

/**
 * A task posted to a handler: cancelling it (kind 9 of TaskRunnable) clears the task and removes
 * it from the handler.
 */
public final class HandlerTask {
    public final Object task;
    public final Object handler;

    public HandlerTask(Handler handler, Runnable task, long delayMillis) {
        CancellableRunnable runnable = new CancellableRunnable(task);
        this.task = runnable;
        this.handler = handler;
        handler.postDelayed(runnable, delayMillis);
    }
}
