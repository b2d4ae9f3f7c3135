package app.executors;

import app.executor.WorkerState;
import app.tasks2.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in the order given, on the executor it wraps. The draining worker
 * is TaskRunnable kind 10; state and queue change together under the queue's lock.
 */
public final class SequentialExecutor implements Executor {

    private final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public WorkerState state = WorkerState.IDLE;
    public long runCount;
    private final TaskRunnable worker = new TaskRunnable(this, 10);

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (state == WorkerState.RUNNING) {
                return;
            }
        }
        delegate.execute(worker);
    }
}
