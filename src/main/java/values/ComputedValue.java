package values;

import java.util.concurrent.CompletableFuture;

/** A value that is computed later: pending, then done with a value or a failure. */
public class ComputedValue extends CompletableFuture<Object> {
}
