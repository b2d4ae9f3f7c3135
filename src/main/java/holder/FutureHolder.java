package holder;

import futures.BaseFuture;

/** Holds the future that a task's outcome completes. */
public final class FutureHolder {
    public final BaseFuture future;

    public FutureHolder(BaseFuture future) {
        this.future = future;
    }
}
