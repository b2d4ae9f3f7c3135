package tasks;

/** The source that a remote call completes; its task is what the caller waits on. */
public class ResultCallback extends TaskSource<Object> {

    /** Completes the task with the value. */
    public void complete(Object value) {
        setResult(value);
    }

    /** Fails the task with the exception. */
    public void fail(Exception e) {
        setException(e);
    }
}
