package asyncutil;

import tasks.Task;
import tasks.TaskSource;

/** A client's queue of work: everything that touches the client's state runs on its executor. */
public final class AsyncQueue {

    public final QueueExecutor executor = new QueueExecutor();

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
