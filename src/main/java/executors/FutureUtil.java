package executors;

import futures.FutureCompleter;
import futures.FutureResolver;
import futures.ListenableResult;

import java.util.concurrent.Executor;

/** Futures completed by a resolver's work, and the executor that runs a task at once. */
public final class FutureUtil {
    private FutureUtil() {
    }

    /** Runs each task on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }

    /** The future the resolver's completer completes; a resolver that throws fails it at once. */
    public static ListenableResult getFuture(FutureResolver resolver) {
        ListenableResult future = new ListenableResult();
        FutureCompleter completer = new FutureCompleter() {
            @Override
            public boolean set(Object value) {
                return future.complete(value);
            }

            @Override
            public boolean setException(Throwable error) {
                return future.completeExceptionally(error);
            }

            @Override
            public boolean setCancelled() {
                return future.cancel(false);
            }

            @Override
            public void addCancellationListener(Runnable listener, Executor executor) {
                future.whenComplete((value, error) -> {
                    if (future.isCancelled()) {
                        executor.execute(listener);
                    }
                });
            }
        };
        try {
            resolver.handleRequest(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
