package dispatch;

/** Whether a capture request group was aborted. */
public final class RequestState {
    public volatile boolean aborted;
}
