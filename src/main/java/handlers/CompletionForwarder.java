package handlers;

import tasks.OnCompleteListener;
import tasks.ResultCallback;
import tasks.Task;

/** Passes a finished task's outcome on to the callback: its result, or its exception. */
public final class CompletionForwarder implements OnCompleteListener<Object> {

    private final ResultCallback callback;

    public CompletionForwarder(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            callback.complete(task.getResult());
        } else {
            Exception e = task.getException();
            callback.fail(e != null ? e : new IllegalStateException("Task was cancelled"));
        }
    }
}
