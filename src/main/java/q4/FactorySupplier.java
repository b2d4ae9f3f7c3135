package q4;

/**
 * Supplies a value given up front; the kind says what the value is (3: a media source factory).
 */
public final class FactorySupplier {
    private final Object value;
    public final int kind;

    public FactorySupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object get() {
        return this.value;
    }
}
