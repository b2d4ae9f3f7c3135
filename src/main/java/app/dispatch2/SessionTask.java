package app.dispatch2;

import android.view.Surface;

/** Work of a video encoder session on its executors; kind 5 tells the surface-closed listener. */
public final class SessionTask implements Runnable {
    private final int kind;
    private final VideoEncoderSession session;
    private final Surface surface;

    public SessionTask(int kind, VideoEncoderSession session, Surface surface) {
        this.kind = kind;
        this.session = session;
        this.surface = surface;
    }

    @Override
    public void run() {
        ((SurfaceClosedListener) session.surfaceClosedListener).onSurfaceClosed(surface);
    }
}
