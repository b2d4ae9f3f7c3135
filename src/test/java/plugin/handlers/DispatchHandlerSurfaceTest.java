package plugin.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Size;
import android.view.Surface;
import androidx.core.util.Consumer;

import camera.SurfaceRequest;
import cameracore.FrameInfo;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerSurfaceTest {

    /** The surface given to the camera is released once the camera reports what became of it. */
    @Test
    public void surfaceReleasedAfterResult() {
        Surface[] given = new Surface[1];
        Consumer<?>[] listener = new Consumer<?>[1];
        SurfaceRequest request = new SurfaceRequest() {
            @Override public Size getResolution() { return new Size(320, 240); }
            @Override public void supplySurface(Surface s, Executor e, Consumer<Object> l) { given[0] = s; listener[0] = l; }
            @Override public int getSurfaceFormat() { return 0; }
            @Override public boolean isServiced() { return given[0] != null; }
            @Override public boolean getPrimary() { return true; }
            @Override public void addCancellationListener(Executor e, Runnable r) { }
            @Override public boolean invalidate() { return false; }
        };
        new DispatchHandler(0).provideSurface(request);
        assertTrue(given[0].isValid());

        @SuppressWarnings("unchecked")
        Consumer<Object> result = (Consumer<Object>) listener[0];
        result.accept(new FrameInfo(FrameInfo.RESULT_SURFACE_USED_SUCCESSFULLY, given[0]));
        assertFalse(given[0].isValid());
    }
}
