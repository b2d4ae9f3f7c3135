package app.dispatch4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import org.robolectric.RuntimeEnvironment;

import app.camera.CameraEntry;
import app.camera.CameraPresenceSource;
import app.cameramanager.CameraManagerWrapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraPresenceTest {

    /** A refresh lists each camera the device has as its own entry, and keeps the list. */
    @Test
    public void refreshListsCameras() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());

        CameraPresenceSource source = new CameraPresenceSource(new CameraManagerWrapper(context), Runnable::run);
        List<?> cameras = (List<?>) source.refresh().get();

        assertEquals(2, cameras.size());
        assertEquals(List.of("1"), ((CameraEntry) cameras.get(1)).cameraIds);
        assertEquals(cameras, source.cameras);
    }
}
