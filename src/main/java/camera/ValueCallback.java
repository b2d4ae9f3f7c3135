package camera;

/** Told an observable's value. */
public interface ValueCallback {
    void onValue(Object value);
}
