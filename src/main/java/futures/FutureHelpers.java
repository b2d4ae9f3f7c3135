package futures;

import values.ComputedValue;

/** Making computed values from values and from other computed values. */
public final class FutureHelpers {

    private FutureHelpers() {
    }

    public static ImmediateResult completed(Object value) {
        return new ImmediateResult(value, 0);
    }

    /**
     * A value done when input is done, with its outcome; cancelling the wrapper leaves input
     * running.
     */
    public static ComputedValue wrap(ComputedValue input) {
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
