package concurrent;

import java.util.concurrent.CompletableFuture;

/** Completes a future once, with a value or a failure; later attempts are ignored. */
public class Completer {

    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable t) {
        return future.completeExceptionally(t);
    }
}
