package refs;

/** A mutable holder of one value, shared between callbacks. */
public final class Ref {
    public Object value;

    public Ref(Object value) {
        this.value = value;
    }
}
