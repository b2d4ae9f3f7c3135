package app.dispatch2;

import java.util.concurrent.Future;

/**
 * A video recorder's state as its source changes (TaggedRunnable kind 0): the source's state, the
 * surface it records from, the recording in progress and the pending setup retry.
 */
public class Recorder {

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
        /** The recorder whose setup is retried, the request and source it sets up with, which try. */
        public Recorder owner;
        public Object surfaceRequest;
        public Object videoSource;
        public int retryCount;
    }

    /** Runs posted tasks one after another on the executor they are posted to. */
    public static class Sequencer {
        private final java.util.ArrayDeque<Runnable> pending = new java.util.ArrayDeque<>();
        private boolean running;

        public synchronized void post(Runnable task, java.util.concurrent.Executor executor) {
            pending.add(task);
            if (!running) {
                running = true;
                executor.execute(this::drain);
            }
        }

        private void drain() {
            while (true) {
                Runnable next;
                synchronized (this) {
                    next = pending.poll();
                    if (next == null) {
                        running = false;
                        return;
                    }
                }
                next.run();
            }
        }
    }

    /** The executor the recorder's work runs on; its setups are ordered by the sequencer. */
    public java.util.concurrent.Executor executor;
    private final Sequencer sequencer = new Sequencer();

    public Sequencer sequencer() {
        return sequencer;
    }

    public VideoSourceState sourceState = VideoSourceState.INACTIVE;
    public Object activeSurface;
    public RetrySetupTask retrySetupTask;
    public boolean needsResetBeforeNextStart;
    public Recording inProgressRecording;
    public Future<?> sourceNonStreamingTimeout;
    public VideoEncoder videoEncoder;
    /** The encoder session of the current surface request, and what new sessions are made with. */
    public VideoEncoderSession encoderSession;
    public Object encoderFactory;
    public java.util.concurrent.Executor sequentialExecutor;
    /** The recording's media spec, as an observed state. */
    public app.encoder.ObserverRegistry mediaSpec;
    /** Where the codecs' capabilities are read from. */
    public Object capabilitiesSource;
    /** Whether the default data space may be replaced on devices that need it. */
    public boolean dataSpaceOverrideEnabled;
    /** The settings of the last configured video encoder. */
    public encoding.EncoderSettings videoEncoderConfig;

    /** The camera's last surface request, the flag it came with, and the timebase of its frames. */
    public app.camera.VideoSurfaceRequest latestSurfaceRequest;
    public boolean surfaceRequestFlag;
    public app.core.VideoTimebase latestStreamConfig;

    /** Sets the video encoder up for the request (DispatchRunnable kind 1). */
    public void configureSurfaceRequest(app.camera.VideoSurfaceRequest request, app.core.VideoTimebase timebase, boolean enableRetry) {
        new app.dispatch.DispatchRunnable(new SurfaceRequestHandler(this), request, timebase, 1).run();
    }

    /** Whether a persistent recording is in progress, whose session a configured request keeps. */
    public boolean needsNewEncoderSession() {
        return inProgressRecording != null && inProgressRecording.persistent;
    }

    /** The current value of an observed state. */
    public static Object currentValue(app.encoder.ObserverRegistry state) {
        return state.currentValue;
    }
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

    /** The first error that a recording met; the recording then finishes once, with its code. */
    public Throwable pendingError;
    public ErrorCode errorCode;
    public boolean finished;
    public boolean finishedWithError;

    public void fail(ErrorCode code) {
        this.errorCode = code;
    }

    public void finish(boolean withError) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.finishedWithError = withError;
    }
}
