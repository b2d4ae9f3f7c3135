package app.listeners;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.ResultCallback;

/** Hands a task's outcome on to another task's source. */
public final class SourceForwarder implements OnSuccessListener<Object>, OnFailureListener {
    private final ResultCallback source;

    public SourceForwarder(ResultCallback source) {
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        source.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        source.setException(e);
    }
}
