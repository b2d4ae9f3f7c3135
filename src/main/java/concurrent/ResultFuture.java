package concurrent;

import java.util.concurrent.FutureTask;

import outcome.ResultValue;

/** A task whose outcome is a ResultValue. */
public final class ResultFuture extends FutureTask<ResultValue> {
    public ResultFuture(java.util.concurrent.Callable<ResultValue> callable) {
        super(callable);
    }
}
