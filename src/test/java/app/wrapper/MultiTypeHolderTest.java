package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.engine.EngineBinding;
import app.engine.EnginePlugin;
import intl.costco.com.mobile.DartSide;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {

    /** Plugins get the engine's messenger wrapped; a plugin's handler set through it answers Dart. */
    @Test
    public void pluginsReachDartThroughTheMessengerWrapper() {
        DartSide dart = DartSide.start();
        AtomicReference<EngineBinding> binding = new AtomicReference<>();
        dart.activity.engine.getPlugins().add(new EnginePlugin() {
            public void onAttachedToEngine(EngineBinding b) {
                binding.set(b);
            }

            public void onDetachedFromEngine(EngineBinding b) {
            }
        });
        assertTrue(binding.get().getBinaryMessenger() instanceof MultiTypeHolder);

        Object reply = dart.message("dev.flutter.pigeon.wakelock.WakelockApi.setKeepScreenOn",
                Collections.singletonList(new DartSide.Tagged(129, Collections.singletonList(true))));
        assertEquals(Collections.singletonList(null), reply);
        assertTrue((dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
