package app.dispatch2;

import android.view.Surface;

/**
 * A video encoder set up for one surface request: the encoder, the surface it takes input from,
 * and where it is in its life (state).
 */
public final class VideoEncoderSession {
    public Object state = SessionStatus.NOT_INITIALIZED;
    public Surface activeSurface;
    public Object videoEncoder;
    public final Object encoderFactory;
    public final Object encoderExecutor;
    public final Object sequentialExecutor;
    public Object surfaceClosedListener;
    public Object surfaceClosedExecutor;
    /** The surface request the session was configured for. */
    public Object surfaceRequest;
    /** Complete when the session is ready, and when it is released; with their completers. */
    public Object readyFuture;
    public Object releaseFuture;
    public futures.FutureCompleter readyCompleter;
    public futures.FutureCompleter releaseCompleter;

    public VideoEncoderSession(Object encoderFactory, Object encoderExecutor, Object sequentialExecutor) {
        this.encoderFactory = encoderFactory;
        this.encoderExecutor = encoderExecutor;
        this.sequentialExecutor = sequentialExecutor;
    }

    /** Releases the encoder; while the camera still holds the surface the release waits for it. */
    public void release() {
        if (activeSurface != null && state != SessionStatus.RELEASED) {
            state = SessionStatus.PENDING_RELEASE;
            return;
        }
        if (videoEncoder instanceof ResourceOwner) {
            ((ResourceOwner) videoEncoder).release();
        }
        state = SessionStatus.RELEASED;
    }

    /** Ends the session at once, as after a failed configuration: the encoder is released. */
    public void terminate() {
        if (videoEncoder instanceof ResourceOwner) {
            ((ResourceOwner) videoEncoder).release();
        }
        state = SessionStatus.RELEASED;
    }

    @Override
    public String toString() {
        return "VideoEncoderSession@" + Integer.toHexString(hashCode());
    }
}
