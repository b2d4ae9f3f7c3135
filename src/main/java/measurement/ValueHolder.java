package measurement;

/** A mutable int value. */
public final class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
