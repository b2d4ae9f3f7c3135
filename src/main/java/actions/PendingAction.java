package actions;

/** An action waiting for a task's success. */
public interface PendingAction {
    void run();
}
