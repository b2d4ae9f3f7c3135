package streams;

import status.CallStatus;

/** One watch or write stream's side of its call: runs on its queue, gets the call's open, messages and close. */
public abstract class StreamHandler {
    /** The stream's work queue. */
    public final Object queue;

    protected StreamHandler(Object queue) {
        this.queue = queue;
    }

    public abstract void onOpen();

    public abstract void onNext(Object message);

    public abstract void onClose(CallStatus status);
}
