package cameracore;

import app.dispatch4.CameraSurface;

/** Tells a surface's listener that its output was asked to close: the surface to let go. */
public final class ProviderEvent {
    public final CameraSurface surface;

    public ProviderEvent(CameraSurface surface) {
        this.surface = surface;
    }
}
