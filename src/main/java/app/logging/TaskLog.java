package app.logging;

import app.concurrent.BackgroundTaskRunner;

import java.util.logging.Level;

/** Fine-level log lines of the background task runner: queue, what happened, task. */
public final class TaskLog {
    private TaskLog() {
    }

    public static void log(BackgroundTaskRunner.Task task, BackgroundTaskRunner.TaskQueue queue, String message) {
        BackgroundTaskRunner.logger.log(Level.FINE, queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** A duration in nanoseconds, rounded, in the largest unit that keeps it readable. */
    public static String formatDuration(long nanos) {
        long size = Math.abs(nanos);
        if (size < 1_000_000L) {
            return Math.round(nanos / 1_000.0) + " µs";
        }
        if (size < 1_000_000_000L) {
            return Math.round(nanos / 1_000_000.0) + " ms";
        }
        return Math.round(nanos / 1_000_000_000.0) + " s";
    }
}
