package encoding;

import values.ComputedValue;

/** Cancels a future (kind 7: when the completer waiting for it was cancelled). */
public final class CancelTask implements Runnable {
    private final ComputedValue future;
    private final int kind;

    public CancelTask(ComputedValue future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
