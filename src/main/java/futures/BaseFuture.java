package futures;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside with a value or an exception. */
public class BaseFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
