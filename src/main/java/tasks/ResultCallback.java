package tasks;

/** The source that a remote call completes; its task is what the caller waits on. */
public class ResultCallback extends TaskSource<Object> {
}
