package futures;

import values.ComputedValue;

/** Making computed values from values and from other computed values. */
public final class FutureHelpers {

    private FutureHelpers() {
    }

    /** Tells the callback, on the executor, how the future ended. */
    public static void addCallback(java.util.concurrent.CompletableFuture<Object> future, ResultCallback<Object> callback, java.util.concurrent.Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error != null) {
                callback.onFailure(error instanceof java.util.concurrent.CompletionException && error.getCause() != null ? error.getCause() : error);
            } else {
                callback.onSuccess(value);
            }
        }, executor);
    }

    public static ImmediateResult completed(Object value) {
        return new ImmediateResult(value, 0);
    }

    /**
     * A value done when input is done, with its outcome; cancelling the wrapper leaves input
     * running.
     */
    public static ComputedValue wrap(java.util.concurrent.CompletableFuture<Object> input) {
        ComputedValue wrapper = new ComputedValue();
        input.whenComplete((value, error) -> {
            if (error != null) {
                wrapper.completeExceptionally(error);
            } else {
                wrapper.complete(value);
            }
        });
        return wrapper;
    }
}
