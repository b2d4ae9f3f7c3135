package app.work;

import java.util.concurrent.Executor;

import futures.ResultCallback;

/** Runs a piece of work and tells the callback, on the executor, how it ended. */
public interface WorkScheduler {
    void schedule(WorkRequest request, Executor executor, ResultCallback callback);
}
