package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.DelegateHolder;

import common.Pair;

import helpers.TileRequest;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.MainActivity;

import io.flutter.plugins.googlemaps.o1_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Kind 14: google_maps_flutter's tile callback asks Dart for a tile overlay's tile. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTileTest {

    @Test
    public void tileRequestGoesToDartAndOnlyATileAnswerIsKept() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> asked = new ArrayList<>();
        activity.engine.getFlutterJNI().setDartSide((channel, message) -> {
            asked.add(channel);
            List<?> arguments = (List<?>) DartSide.Codec.INSTANCE.decodeMessage(message);
            asked.add(arguments);
            // Dart's error answer for an unknown map: [code, message, details].
            Object answer = arguments.get(0).equals("map-1") ? Collections.singletonList(Collections.singletonMap("width", 256L)) : Arrays.asList("unknown-map", "No such map", null);
            return (ByteBuffer) DartSide.Codec.INSTANCE.encodeMessage(answer).rewind();
        });
        DelegateHolder api = new DelegateHolder(0, ".7", activity.engine.getDartExecutor().getBinaryMessenger());
        TileRequest request = new TileRequest(new Pair("map-1", api), 3);

        new TaskDispatcher(14, request, new o1_2(5L, 9L, 4L)).run();
        ShadowLooper.idleMainLooper();

        assertEquals("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.7", asked.get(0));
        List<?> arguments = (List<?>) asked.get(1);
        assertEquals("map-1", arguments.get(0));
        assertEquals(Arrays.asList(5L, 9L, 4L), ((DartSide.Tagged) arguments.get(1)).fields);
        assertEquals(3L, arguments.get(2));
        assertEquals(Collections.singletonMap("width", 256L), request.tile);

        // An error answer leaves the request without a tile.
        TileRequest unknown = new TileRequest(new Pair("map-2", api), 0);
        new TaskDispatcher(14, unknown, new o1_2(0L, 0L, 1L)).run();
        ShadowLooper.idleMainLooper();
        assertNull(unknown.tile);
    }
}
