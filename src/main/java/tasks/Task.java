package tasks;

import java.util.concurrent.Executor;

/**
 * The outcome of an asynchronous operation: pending, then successful with a result, failed with
 * an exception, or canceled. Listeners added before or after completion are each called once.
 */
public abstract class Task<T> {

    public abstract boolean isComplete();

    /** The task the continuation gives once this one succeeds (run on the executor); a failure is passed on. */
    public Task<Object> onSuccessTask(Executor executor, SuccessContinuation continuation) {
        TaskSource<Object> next = new TaskSource<>();
        addOnCompleteListener(executor, done -> {
            if (done.isCanceled()) {
                next.task.trySetCanceled();
            } else if (!done.isSuccessful()) {
                next.setException(done.getException());
            } else {
                try {
                    Task<Object> then = continuation.thenOnSuccess(done.getResult());
                    then.addOnCompleteListener(executor, result -> {
                        if (result.isSuccessful()) {
                            next.setResult(result.getResult());
                        } else if (result.isCanceled()) {
                            next.task.trySetCanceled();
                        } else {
                            next.setException(result.getException());
                        }
                    });
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next.task;
    }

    /** A task completed with what the continuation makes of this one, once it completes (run on the executor). */
    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        TaskSource<R> next = new TaskSource<>();
        addOnCompleteListener(executor, done -> {
            try {
                next.setResult(continuation.then(done));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    /** The task the continuation gives once this one completes (run on the executor). */
    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, ?> continuation) {
        TaskSource<R> next = new TaskSource<>();
        addOnCompleteListener(executor, done -> {
            try {
                Task<R> then = (Task<R>) continuation.then(done);
                then.addOnCompleteListener(executor, result -> {
                    if (result.isSuccessful()) {
                        next.setResult(result.getResult());
                    } else if (result.isCanceled()) {
                        next.task.trySetCanceled();
                    } else {
                        next.setException(result.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; throws if the task has not completed or has failed. */
    public abstract T getResult();

    /** The result; an exception of the given type is rethrown as it is. */
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;

    public abstract Exception getException();

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);
}
