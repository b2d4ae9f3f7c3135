package outcome;

/** The outcome of a call: a value, or a failure when the value is a Throwable. */
public final class Outcome {

    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof Throwable;
    }
}
