package app.dispatch4;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.core.util.Consumer;

import camera.SurfaceRequest;

/** Told that the camera is done with the session's input surface: releases it and its texture. */
public final class FrameCallback implements Consumer<Object> {
    private final CaptureSession session;
    private final SurfaceRequest request;
    private final SurfaceTexture texture;
    private final Surface surface;

    public FrameCallback(CaptureSession session, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.session = session;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        session.inputSurfaceCount--;
    }
}
