package tasks;

/** Runs after a task succeeds, with its result; gives the next task. */
public interface SuccessContinuation {
    Task thenOnSuccess(Object result);
}
