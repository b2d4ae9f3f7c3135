package datastore;

/** The data store's state: the value read (or the error reading it) and the version it was read at. */
public final class DataState {
    public final Object value;
    public final Throwable error;
    public final int version;

    public DataState(Object value, Throwable error, int version) {
        this.value = value;
        this.error = error;
        this.version = version;
    }
}
