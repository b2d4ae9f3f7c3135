package app.async;

/** Told that a task was canceled. */
public interface CancelCallback {
    void onCanceled();
}
