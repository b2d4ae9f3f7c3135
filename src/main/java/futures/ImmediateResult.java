package futures;

import values.ComputedValue;

/** A value that is already done when made: kind 1 holds a failure, any other kind a value. */
public final class ImmediateResult extends ComputedValue {

    public ImmediateResult(Object outcome, int kind) {
        if (kind == 1) {
            completeExceptionally((Throwable) outcome);
        } else {
            complete(outcome);
        }
    }
}
