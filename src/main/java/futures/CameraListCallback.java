package futures;

/** Completes the future it was made for. */
public final class CameraListCallback {
    public final BaseFuture<Object> future;

    public CameraListCallback(BaseFuture<Object> future) {
        this.future = future;
    }

    public boolean complete(Object value) {
        return future.set(value);
    }

    public boolean completeExceptionally(Throwable error) {
        return future.setException(error);
    }
}
