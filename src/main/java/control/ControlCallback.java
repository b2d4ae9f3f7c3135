package control;

/** Options of a call: its deadline in milliseconds, 0 for none. */
public final class ControlCallback {
    public final long deadlineMillis;

    public ControlCallback(long deadlineMillis) {
        this.deadlineMillis = deadlineMillis;
    }
}
