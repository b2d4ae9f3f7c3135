package app.wakelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import intl.costco.com.mobile.DartSide;

@RunWith(RobolectricTestRunner.class)
public class WakelockPluginTest {
    private static final String CHANNEL = "dev.flutter.pigeon.wakelock.WakelockApi.setKeepScreenOn";

    private static Object keepScreenOn(DartSide dart, boolean on) {
        return dart.message(CHANNEL, Collections.singletonList(new DartSide.Tagged(129, Collections.singletonList(on))));
    }

    private static boolean screenKeptOn(DartSide dart) {
        return (dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void dartSetsAndClearsKeepScreenOn() {
        DartSide dart = DartSide.start();
        assertEquals(Collections.singletonList(null), keepScreenOn(dart, true));
        assertTrue(screenKeptOn(dart));
        keepScreenOn(dart, false);
        assertEquals(false, screenKeptOn(dart));
    }

    @Test
    public void withNoActivityTheCallAnswersNoActivityException() {
        DartSide dart = DartSide.start();
        dart.activity.engine.detachFromActivity();
        List<?> reply = (List<?>) keepScreenOn(dart, true);
        assertEquals(3, reply.size());
        assertEquals("NoActivityException", reply.get(0));
    }
}
