package outcome;

/** A computed value, as a future hands it back. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
