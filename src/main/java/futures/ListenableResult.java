package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future that runs listeners, on their executors, once it completes (in any way). */
public class ListenableResult extends CompletableFuture<Object> {

    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
