package futures;

import java.util.concurrent.CompletableFuture;

/** The future a call's callback completes. */
public class ResultFuture extends CompletableFuture<FutureResult> {
}
