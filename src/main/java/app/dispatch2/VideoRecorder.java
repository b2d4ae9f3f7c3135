package app.dispatch2;

import java.util.concurrent.Future;

/**
 * A video recorder's state as its source changes (TaggedRunnable kind 0): the source's state, the
 * surface it records from, the recording in progress and the pending setup retry.
 */
public class VideoRecorder {

    /** The encoder the recorder feeds; told when its source stops. */
    public interface VideoEncoder {
        void signalSourceStopped();
    }

    /** A recording; a persistent one survives its source going away. */
    public static class Recording {
        public final boolean persistent;
        public int errorCode;
        public Throwable errorCause;
        public boolean finalized;

        public Recording(boolean persistent) {
            this.persistent = persistent;
        }
    }

    /** A scheduled retry of the encoder setup. */
    public static class RetrySetupTask {
        public boolean cancelled;
        public Future<?> future;
    }

    public VideoSourceState sourceState = VideoSourceState.INACTIVE;
    public Object activeSurface;
    public RetrySetupTask retrySetupTask;
    public boolean needsResetBeforeNextStart;
    public Recording inProgressRecording;
    public Future<?> sourceNonStreamingTimeout;
    public VideoEncoder videoEncoder;
    /** Set by requestReset; whether the reset keeps the recorder's pending state. */
    public boolean resetRequested;
    public boolean resetKeepsPending;

    /** Asks for the recorder's encoders to be reset; a reset clears the need for one. */
    public void requestReset(boolean keepPending) {
        resetRequested = true;
        resetKeepsPending = keepPending;
        needsResetBeforeNextStart = false;
    }

    /** Ends the recording with the error code and cause; it is no longer in progress. */
    public void onRecordingError(Recording recording, int errorCode, Throwable cause) {
        recording.errorCode = errorCode;
        recording.errorCause = cause;
        recording.finalized = true;
        if (inProgressRecording == recording) {
            inProgressRecording = null;
        }
    }

    public static void notifyEncoderSourceStopped(VideoEncoder encoder) {
        encoder.signalSourceStopped();
    }
}
