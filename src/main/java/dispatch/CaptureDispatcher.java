package dispatch;

import com.solretix.crypto.hx;

/** Submits a group of capture requests: errors go to the notifier, then the pipeline moves on. */
public final class CaptureDispatcher {
    /** Issues the capture requests one after another. */
    public interface Pipeline {
        void issueNextRequest();
    }

    public final hx notifier;
    public final Pipeline pipeline;

    public CaptureDispatcher(hx notifier, Pipeline pipeline) {
        this.notifier = notifier;
        this.pipeline = pipeline;
    }
}
