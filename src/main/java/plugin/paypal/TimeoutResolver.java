package plugin.paypal;

import completers.CompleterAttacher;
import concurrent.Completer;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import values.ComputedValue;

/**
 * Passes input's outcome on, but not later than timeoutMillis: kind 2 then goes on with a null
 * value (the caller proceeds without it), any other kind fails with a TimeoutException.
 */
public final class TimeoutResolver implements CompleterAttacher {
    public final ComputedValue input;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;
    public final int kind;

    public TimeoutResolver(ComputedValue input, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        this.input = input;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object dispatch(Completer completer) {
        ScheduledFuture<?> timeout = scheduler.schedule(() -> {
            if (kind == 2) {
                completer.set(null);
            } else {
                completer.setException(new TimeoutException("Future[" + input + "] is not done within " + timeoutMillis + " ms."));
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
        input.whenComplete((value, error) -> {
            timeout.cancel(false);
            if (error != null) {
                completer.setException(error);
            } else {
                completer.set(value);
            }
        });
        return "TimeoutFuture[" + input + "]";
    }
}
