package app.dispatch4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import androidx.core.util.Consumer;

import camera.SurfaceRequest;
import gl.GlRenderer;
import texture.TextureSession;

import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureSessionTest {
    private final Executor direct = Runnable::run;
    private GlRenderer renderer;

    /** A camera's request that keeps the surface it was given and the listener told when it is done. */
    static final class Request implements SurfaceRequest {
        final boolean primary;
        Surface surface;
        Consumer<Object> done;

        Request(boolean primary) {
            this.primary = primary;
        }

        @Override public Size getResolution() { return new Size(640, 480); }
        @Override public void supplySurface(Surface s, Executor e, Consumer<Object> l) { surface = s; done = l; }
        @Override public int getSurfaceFormat() { return 0; }
        @Override public boolean isServiced() { return surface != null; }
        @Override public boolean getPrimary() { return primary; }
        @Override public void addCancellationListener(Executor e, Runnable r) { }
        @Override public boolean invalidate() { return false; }
    }

    @Before
    public void setUp() {
        renderer = new GlRenderer();
        renderer.init();
    }

    /** The camera gets an input surface on the renderer's texture; when done with it, it is released. */
    @Test
    public void inputSurfaceMadeAndReleased() {
        CaptureSession session = new CaptureSession(direct, new Handler(Looper.getMainLooper()), renderer);
        Request request = new Request(true);
        session.onInputSurface(request);
        assertNotNull(request.surface);
        assertEquals(1, session.inputSurfaceCount);

        request.done.accept(null);
        assertEquals(0, session.inputSurfaceCount);
        assertFalse(request.surface.isValid());
    }

    /** An output surface is registered with the renderer; asked to close, it is closed and let go. */
    @Test
    public void outputSurfaceRegisteredThenClosed() {
        CaptureSession session = new CaptureSession(direct, new Handler(Looper.getMainLooper()), renderer);
        Surface surface = new Surface(new SurfaceTexture(9));
        CameraSurface output = new CameraSurface(surface);
        session.onOutputSurface(output);
        assertTrue(renderer.outputSurfaces.containsKey(surface));

        output.requestClose();
        assertTrue(output.isClosed());
        assertTrue(session.outputSurfaces.isEmpty());
        assertFalse(renderer.outputSurfaces.containsKey(surface));
    }

    /** GL work off the renderer's thread, or before it is set up, is refused. */
    @Test
    public void glChecks() throws Exception {
        CaptureSession session = new CaptureSession(direct, new Handler(Looper.getMainLooper()), new GlRenderer());
        assertThrows(IllegalStateException.class, () -> session.onInputSurface(new Request(true)));

        Thread other = new Thread(() -> assertThrows(IllegalStateException.class,
                () -> new CaptureSession(direct, null, renderer).onInputSurface(new Request(true))));
        other.start();
        other.join();
    }

    /** The dual camera's primary and secondary requests get their own textures. */
    @Test
    public void dualSessionTextures() {
        TextureSession session = new TextureSession(direct, new Handler(Looper.getMainLooper()), renderer);
        Request primary = new Request(true);
        Request secondary = new Request(false);
        session.onInputSurface(primary);
        session.onInputSurface(secondary);
        assertEquals(2, session.inputCount);
        assertNotNull(session.primaryTexture);
        assertNotNull(session.secondaryTexture);

        secondary.done.accept(null);
        assertEquals(1, session.inputCount);
        assertEquals(null, session.secondaryTexture);
    }
}
