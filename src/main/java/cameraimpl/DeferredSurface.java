package cameraimpl;

import android.view.Surface;

/** A surface that is provided later, and released once its users are done with it. */
public class DeferredSurface {
    public final Surface surface;
    public volatile boolean released;

    public DeferredSurface(Surface surface) {
        this.surface = surface;
    }

    public void release() {
        released = true;
    }
}
