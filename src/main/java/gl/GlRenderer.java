package gl;

import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The renderer that draws the camera's input textures into the output surfaces: it owns the
 * texture ids the input SurfaceTextures are made on, and the output surfaces registered with it.
 */
public class GlRenderer {
    private static int nextTextureId = 1;

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public int externalTextureId = -1;
    public int primaryTextureId = -1;
    public int secondaryTextureId = -1;
    /** The output surfaces, each mapped to whether it is still registered for drawing. */
    public final Map<Surface, Boolean> outputSurfaces = new LinkedHashMap<>();

    /** Sets up on the calling thread, which becomes the GL thread, and takes the texture ids. */
    public void init() {
        GlUtils.checkInitialized(initialized, false);
        glThread = Thread.currentThread();
        synchronized (GlRenderer.class) {
            externalTextureId = nextTextureId++;
            primaryTextureId = externalTextureId;
            secondaryTextureId = nextTextureId++;
        }
        initialized.set(true);
    }

    public void registerOutputSurface(Surface surface) {
        GlUtils.checkInitialized(initialized, true);
        GlUtils.checkGlThread(glThread);
        if (!outputSurfaces.containsKey(surface)) {
            outputSurfaces.put(surface, true);
        }
    }

    public void releaseSurface(Surface surface, boolean unregister) {
        if (unregister) {
            outputSurfaces.remove(surface);
        } else if (outputSurfaces.containsKey(surface)) {
            outputSurfaces.put(surface, false);
        }
    }
}
