package futures;

/** Told how a call ended: with a result, a failure, or plain success. */
public interface Cancellable {
    void onResult(FutureKey key, FutureResult result);

    void onFailure(FutureKey key, Throwable error);

    void onSuccess(Object value);
}
