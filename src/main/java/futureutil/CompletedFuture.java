package futureutil;

import futures.ListenableResult;

/** Futures that are already done. */
public final class CompletedFuture {
    /** Done, with no value. */
    public static final ListenableResult EMPTY = new ListenableResult();

    static {
        EMPTY.complete(null);
    }

    private CompletedFuture() {
    }
}
