package listener;

/** Hears a successful result. */
public interface ResultListener {
    void success(Object value);
}
