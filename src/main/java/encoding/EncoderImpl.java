package encoding;

import app.dispatch2.ResourceOwner;

import java.util.concurrent.Executor;

/** A video encoder taking its frames from a surface; its settings are checked when it is made. */
public final class EncoderImpl implements ResourceOwner {
    public final String tag;
    public final Executor executor;
    public final EncoderSettings settings;
    public final int surfaceFormat;
    public final EncoderInput input;
    public boolean released;
    /** Where the encoder is; kept on its executor. */
    public app.encoder.EncoderState state = app.encoder.EncoderState.CONFIGURED;
    /** The codec, once configured. */
    public android.media.MediaCodec mediaCodec;
    public boolean isStarted;
    /** A stop was forced (the codec is stopped, not kept configured). */
    public boolean forceStop;
    /** The codec was kept configured at the last stop, so it needs no reset. */
    public boolean skipReset;

    public void setState(app.encoder.EncoderState newState) {
        state = newState;
    }

    /** Starts the codec, or resumes it when paused. */
    public void start() {
        if (!isStarted) {
            mediaCodec.start();
            isStarted = true;
        }
        setState(app.encoder.EncoderState.STARTED);
    }

    public void pause() {
        setState(app.encoder.EncoderState.PAUSED);
    }

    /** Resets the codec to its uninitialised state; it is started again from scratch. */
    public void reset() {
        mediaCodec.reset();
        isStarted = false;
    }

    public EncoderImpl(Executor executor, EncoderSettings settings, int surfaceFormat) throws InvalidConfigException {
        if (settings.mimeType == null || !settings.mimeType.startsWith("video/")) {
            throw new InvalidConfigException("Not a video MIME type: " + settings.mimeType);
        }
        if (settings.width <= 0 || settings.height <= 0) {
            throw new InvalidConfigException("Invalid size " + settings.width + "x" + settings.height);
        }
        this.tag = "VideoEncoder";
        this.executor = executor;
        this.settings = settings;
        this.surfaceFormat = surfaceFormat;
        this.input = new SurfaceInput(this);
    }

    @Override
    public void release() {
        released = true;
        if (mediaCodec != null) {
            mediaCodec.release();
        }
    }
}
