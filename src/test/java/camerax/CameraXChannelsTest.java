package camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Size;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraXChannelsTest {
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

    /** Dart makes strategies and reads back their bound size and fallback rule (as raw enum values). */
    @Test
    public void resolutionStrategy() {
        registrar.instanceManager.addDartCreatedInstance(new Size(640, 480), 1L);
        send("ResolutionStrategy.pigeon_defaultConstructor", 2L, new Tagged(128, 1L), new Tagged(137, 2L));
        assertEquals(new Tagged(137, 2L).toString(), send("ResolutionStrategy.getFallbackRule", new Tagged(128, 2L)).get(0).toString());
        assertEquals(new Tagged(128, 1L).toString(), send("ResolutionStrategy.getBoundSize", new Tagged(128, 2L)).get(0).toString());

        send("ResolutionStrategy.highestAvailableStrategy", 3L);
        assertNull(send("ResolutionStrategy.getBoundSize", new Tagged(128, 3L)).get(0));
        assertEquals(new Tagged(137, 4L).toString(), send("ResolutionStrategy.getFallbackRule", new Tagged(128, 3L)).get(0).toString());
    }

    /** An instance Dart releases is dropped, and the host asks Dart to drop its strong reference too. */
    @Test
    public void removeStrongReference() {
        registrar.instanceManager.addDartCreatedInstance(new Size(1, 1), 5L);
        assertEquals(Arrays.asList((Object) null), send("PigeonInternalInstanceManager.removeStrongReference", 5L));
        assertNull(registrar.instanceManager.getInstance(5L));
        DartSide.Received request = dart.received.get(dart.received.size() - 1);
        assertEquals(P + "PigeonInternalInstanceManager.removeStrongReference", request.channel);
    }
}
