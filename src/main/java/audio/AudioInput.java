package audio;

import java.util.concurrent.Executor;

/** An audio source for recording; its work, release included, runs on its own executor. */
public final class AudioInput {
    public final Executor executor;

    public AudioInput(Executor executor) {
        this.executor = executor;
    }

    /** Its state; it sends captured audio only while started and asked to start. */
    public AudioSourceState state = AudioSourceState.CONFIGURED;
    public boolean pendingStart;
    public boolean capturing;
    /** Told of the source's events, on callbackExecutor; set before the source starts. */
    public Executor callbackExecutor;
    public Object callback;

    public void setState(AudioSourceState state) {
        this.state = state;
    }

    public void startCapture() {
        capturing = true;
    }

    /** Sends audio again if the source is started and asked to start, or stops sending it. */
    public void resumeCapture() {
        capturing = state == AudioSourceState.STARTED && pendingStart;
    }
}
