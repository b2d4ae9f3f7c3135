package app.wrapper;

/**
 * A mutable holder of one value, shared between a creator and the callbacks it hands out.
 */
public final class Container {
    public Object value;

    public Container(Object value) {
        this.value = value;
    }
}
