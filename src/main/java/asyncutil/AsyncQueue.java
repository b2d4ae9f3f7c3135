package asyncutil;

import tasks.Task;
import tasks.TaskSource;

/** A client's queue of work: everything that touches the client's state runs on its executor. */
public final class AsyncQueue {

    public final QueueExecutor executor = new QueueExecutor();

    /** Runs the operation on the queue after delayMs; the returned future cancels it. */
    public java.util.concurrent.ScheduledFuture<?> enqueueAfter(support.TimerId timerId, long delayMs, Runnable operation) {
        return timers.schedule(() -> executor.execute(operation), delayMs, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private final java.util.concurrent.ScheduledExecutorService timers = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "FirestoreTimer");
        t.setDaemon(true);
        return t;
    });

    /** Runs the operation on the queue; the task completes when it has run, or with its failure. */
    public Task<Void> enqueue(Runnable operation) {
        TaskSource<Void> source = new TaskSource<>();
        executor.execute(() -> {
            try {
                operation.run();
                source.setResult(null);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.task;
    }
}
