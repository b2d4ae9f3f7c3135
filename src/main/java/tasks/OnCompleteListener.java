package tasks;

/** Called once a task completes, whatever its outcome. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
