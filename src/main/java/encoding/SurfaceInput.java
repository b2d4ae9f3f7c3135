package encoding;

import android.view.Surface;

import java.util.concurrent.Executor;

/** An encoder's input surface; the listener is told, on its executor, when the surface changes. */
public final class SurfaceInput implements EncoderInput {
    public final Object lock = new Object();
    public final EncoderImpl encoder;
    public SurfaceUpdateListener listener;
    public Executor listenerExecutor;
    public Surface surface;

    public SurfaceInput(EncoderImpl encoder) {
        this.encoder = encoder;
    }

    /** Sets a new input surface and tells the listener. */
    public void setSurface(Surface newSurface) {
        SurfaceUpdateListener current;
        Executor executor;
        synchronized (lock) {
            surface = newSurface;
            current = listener;
            executor = listenerExecutor;
        }
        if (current != null && executor != null) {
            executor.execute(() -> current.onSurfaceUpdate(newSurface));
        }
    }
}
