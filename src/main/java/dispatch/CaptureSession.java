package dispatch;

import java.util.concurrent.CompletableFuture;

/** One picture being taken: its stages, and the callback its result or error goes to. */
public final class CaptureSession {
    /** A stage of the capture; its future completes when the stage is done. */
    public static final class Stage {
        public final CompletableFuture<Void> future = new CompletableFuture<>();
    }

    public final QueueItEngineSupport callback;
    public final Stage captureStage = new Stage();
    public final Stage finalStage = new Stage();
    public boolean aborted;

    public CaptureSession(QueueItEngineSupport callback) {
        this.callback = callback;
    }

    /** The picture was taken (the sensor part is over). */
    public void onImageCaptured() {
        captureStage.future.complete(null);
    }

    /** The final result is in: the capture is over. */
    public void finishCapture() {
        finalStage.future.complete(null);
    }
}
