package futures;

/** Told how a future ended: its value, or why it failed. */
public interface ResultCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
