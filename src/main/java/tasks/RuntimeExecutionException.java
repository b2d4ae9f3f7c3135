package tasks;

/** Thrown by {@link Task#getResult()} for a task that failed; the cause is its exception. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
