package http;

/** Cancellation state of one HTTP call. */
public class CallController {

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
