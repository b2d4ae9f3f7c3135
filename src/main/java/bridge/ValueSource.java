package bridge;

/** Holds a value that is handed on to a sink later. */
public final class ValueSource {
    public final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }
}
