package app.dispatch4;

import android.view.Surface;
import androidx.core.util.Consumer;
import cameracore.ProviderEvent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An output surface handed to a session: its user gets the surface with a listener that hears,
 * on the given executor, when the output is asked to close.
 */
public class CameraSurface {
    private final Surface surface;
    private final AtomicReference<Consumer<? super ProviderEvent>> listener = new AtomicReference<>();
    private Executor executor;
    private boolean closed;

    public CameraSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, Consumer<? super ProviderEvent> listener) {
        this.executor = executor;
        this.listener.set(listener);
        return surface;
    }

    /** Asks the surface's user to stop using it (DispatchRunnable kind 3 tells its listener). */
    public void requestClose() {
        if (executor != null && listener.get() != null) {
            executor.execute(new DispatchRunnable(3, this, listener));
        }
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
