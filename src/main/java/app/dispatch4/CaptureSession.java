package app.dispatch4;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import camera.SurfaceRequest;
import gl.GlRenderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The camera's surface processor: it makes the input surface the camera draws on (kind 2), and
 * registers the output surfaces its renderer draws into (kind 1); all on the GL executor.
 */
public class CaptureSession implements SurfaceTexture.OnFrameAvailableListener {
    public final Executor executor;
    public final Handler glHandler;
    public final GlRenderer renderer;
    public final Map<CameraSurface, Surface> outputSurfaces = new LinkedHashMap<>();
    public final List<SessionListener> sessionListeners = new ArrayList<>();
    public int inputSurfaceCount;

    public CaptureSession(Executor executor, Handler glHandler, GlRenderer renderer) {
        this.executor = executor;
        this.glHandler = glHandler;
        this.renderer = renderer;
    }

    public void onInputSurface(SurfaceRequest request) {
        executor.execute(new DispatchRunnable(2, this, request));
    }

    public void onOutputSurface(CameraSurface surface) {
        executor.execute(new DispatchRunnable(1, this, surface));
    }

    public void addSessionListener(SessionListener listener) {
        executor.execute(new DispatchRunnable(0, this, listener));
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        long timestamp = surfaceTexture.getTimestamp();
        for (SessionListener listener : sessionListeners) {
            listener.onFrame(timestamp);
        }
    }
}
