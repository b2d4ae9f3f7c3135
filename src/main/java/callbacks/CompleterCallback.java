package callbacks;

import futures.FutureCompleter;
import futures.ResultCallback;

import java.util.concurrent.CancellationException;

/** Passes a future's outcome on to a completer: its value, its error, or its cancellation. */
public final class CompleterCallback implements ResultCallback<Object> {
    private final FutureCompleter completer;
    private final int kind;

    public CompleterCallback(FutureCompleter completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(result);
    }

    @Override
    public void onFailure(Throwable t) {
        if (t instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(t);
        }
    }
}
