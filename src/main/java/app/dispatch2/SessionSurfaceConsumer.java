package app.dispatch2;

import androidx.core.util.Consumer;

/** Told (kind 1) that the camera is done with the surface the session provided: the session lets it go. */
public final class SessionSurfaceConsumer implements Consumer<Object> {
    private final VideoEncoderSession session;
    private final int kind;

    public SessionSurfaceConsumer(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        session.activeSurface = null;
        if (session.state == SessionStatus.PENDING_RELEASE) {
            session.release();
        }
    }
}
