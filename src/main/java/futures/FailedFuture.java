package futures;

import values.ComputedValue;

/** A computed value that has already failed with the error. */
public final class FailedFuture extends ComputedValue {
    public final int kind;

    public FailedFuture(Throwable error, int kind) {
        this.kind = kind;
        completeExceptionally(error);
    }
}
