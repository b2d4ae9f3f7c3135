package app.tasks2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task once its time has come. The time may be moved while waiting: an earlier time gets a
 * wake-up of its own; on timeout the wait is scheduled again for what is left; once disabled, the
 * timeout does nothing.
 */
public final class Rescheduler {
    private final Runnable task;
    private final ScheduledExecutorService scheduler;
    public boolean enabled;
    public long runAtNanos;
    public ScheduledFuture<?> wakeUp;

    public Rescheduler(Runnable task, ScheduledExecutorService scheduler) {
        this.task = task;
        this.scheduler = scheduler;
    }

    public void reschedule(long delayNanos) {
        long newRunAtNanos = System.nanoTime() + delayNanos;
        enabled = true;
        if (wakeUp == null || newRunAtNanos - runAtNanos < 0) {
            if (wakeUp != null) {
                wakeUp.cancel(false);
            }
            wakeUp = scheduler.schedule(new TaskRunnable(this, 4), delayNanos, TimeUnit.NANOSECONDS);
        }
        runAtNanos = newRunAtNanos;
    }

    public void onTimeout() {
        if (!enabled) {
            wakeUp = null;
            return;
        }
        long left = runAtNanos - System.nanoTime();
        if (left > 0) {
            wakeUp = scheduler.schedule(new TaskRunnable(this, 4), left, TimeUnit.NANOSECONDS);
            return;
        }
        enabled = false;
        wakeUp = null;
        task.run();
    }
}
