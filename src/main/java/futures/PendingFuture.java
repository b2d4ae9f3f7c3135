package futures;

/** A future still waiting for its value; it may be cancelled. */
public final class PendingFuture<V> extends BaseFuture<V> {
}
