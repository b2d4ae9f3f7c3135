package app.request;

/** Work whose value (or exception) completes a task (DispatchRunnable kind 8). */
public interface RequestWrapper {
    Object call() throws Exception;
}
