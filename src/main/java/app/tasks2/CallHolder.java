package app.tasks2;

/** Holds a call until it is started on the call executor. */
public final class CallHolder {
    public final Object call;

    public CallHolder(Object call) {
        this.call = call;
    }
}
