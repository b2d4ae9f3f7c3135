package app.texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.core.util.Consumer;

import texture.TextureSession;

/** Told that the camera is done with one of the dual session's input surfaces: releases it. */
public final class TextureCallback implements Consumer<Object> {
    private final TextureSession session;
    private final SurfaceTexture texture;
    private final Surface surface;

    public TextureCallback(TextureSession session, SurfaceTexture texture, Surface surface) {
        this.session = session;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        if (session.primaryTexture == texture) {
            session.primaryTexture = null;
        } else if (session.secondaryTexture == texture) {
            session.secondaryTexture = null;
        }
        session.inputCount--;
    }
}
