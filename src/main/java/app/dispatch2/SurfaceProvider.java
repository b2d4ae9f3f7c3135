package app.dispatch2;

import app.camera.CameraSurface;

/** Provides a preview's surface for the request that is current; refreshes when asked. */
public class SurfaceProvider {

    public CameraSurface currentSurface;
    /** How many times the current request's surface was refreshed. */
    public int refreshCount;

    public void refreshSurface() {
        if (currentSurface != null) {
            refreshCount++;
        }
    }
}
