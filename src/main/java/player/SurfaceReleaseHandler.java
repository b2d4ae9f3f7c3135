package player;

import android.view.Surface;

import androidx.core.util.Consumer;

/** When the camera is done with a preview surface: releases it and tells the output. */
public final class SurfaceReleaseHandler implements Consumer<Object> {
    private final Object owner;
    private final Surface surface;
    private final VideoOutput output;

    public SurfaceReleaseHandler(Object owner, Surface surface, VideoOutput output) {
        this.owner = owner;
        this.surface = surface;
        this.output = output;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        output.onSurfaceReleased(surface);
    }
}
