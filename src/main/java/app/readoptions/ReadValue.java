package app.readoptions;

/** One value the back end read, as it was sent. */
public final class ReadValue {
    public final Object value;

    public ReadValue(Object value) {
        this.value = value;
    }
}
