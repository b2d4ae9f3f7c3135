package camerax;

import static org.junit.Assert.assertEquals;

import camera.CameraHandle;
import camerainfo.CameraDetails;
import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;
import platform.PlatformValue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraInfoChannelsTest {
    private static final String P = "dev.flutter.pigeon.camera_android_camerax.";
    private DartSide dart;
    private CameraXRegistrar registrar;

    @Before
    public void setUp() {
        dart = DartSide.start();
        registrar = ((CameraXPlugin) dart.activity.engine.getPlugins().get(CameraXPlugin.class)).getRegistrar();
    }

    private List<?> send(String channel, Object... args) {
        return (List<?>) dart.message(P + channel, Arrays.asList(args));
    }

    /** The camera's info, then its live state, go to Dart as new instances; the state says its kind. */
    @Test
    public void cameraInfoCalls() {
        Object state = new Object();
        CameraDetails info = new CameraDetails() {
            @Override
            public Object cameraState() {
                return state;
            }

            @Override
            public Object zoomState() {
                return new Object();
            }
        };
        CameraHandle camera = () -> info;
        registrar.instanceManager.addDartCreatedInstance(camera, 1L);

        Tagged infoRef = (Tagged) send("Camera.getCameraInfo", new Tagged(128, 1L)).get(0);
        assertEquals(info, registrar.instanceManager.getInstance((Long) infoRef.fields));

        Tagged stateRef = (Tagged) send("CameraInfo.getCameraState", infoRef).get(0);
        PlatformValue value = (PlatformValue) registrar.instanceManager.getInstance((Long) stateRef.fields);
        assertEquals(state, value.getValue());
        DartSide.Received announced = dart.received.get(dart.received.size() - 1);
        assertEquals(P + "LiveData.pigeon_newInstance", announced.channel);
        assertEquals(Arrays.asList(stateRef.fields, new Tagged(132, 0L)).toString(),
                DartSide.Codec.INSTANCE.decodeMessage(announced.message.duplicate()).toString());
    }
}
