package texture;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.dispatch4.CameraSurface;
import app.dispatch4.DispatchRunnable;
import camera.SurfaceRequest;
import gl.GlRenderer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The dual camera's surface processor: a primary and a secondary input texture (kind 5), drawn
 * into the registered output surfaces (kind 6); all on the GL executor.
 */
public class TextureSession implements SurfaceTexture.OnFrameAvailableListener {
    public final Executor executor;
    public final Handler glHandler;
    public final GlRenderer renderer;
    public final Map<CameraSurface, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    /** Frames that arrived on the secondary texture. */
    public int frameCount;

    public TextureSession(Executor executor, Handler glHandler, GlRenderer renderer) {
        this.executor = executor;
        this.glHandler = glHandler;
        this.renderer = renderer;
    }

    public void onInputSurface(SurfaceRequest request) {
        executor.execute(new DispatchRunnable(5, this, request));
    }

    public void onOutputSurface(CameraSurface surface) {
        executor.execute(new DispatchRunnable(6, this, surface));
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (primaryTexture != null && secondaryTexture != null) {
            frameCount++;
        }
    }
}
