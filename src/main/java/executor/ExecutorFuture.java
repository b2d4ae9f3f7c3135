package executor;

import futures.BaseFuture;

/** The future of a task given to an executor. */
public final class ExecutorFuture<V> extends BaseFuture<V> {
}
