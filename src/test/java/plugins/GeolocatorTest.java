package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import intl.costco.com.mobile.DartSide;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeolocatorTest {

    private static final String UPDATES = "flutter.baseflow.com/geolocator_updates_android";

    private DartSide dart;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        dart = DartSide.start();
    }

    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(1234L);
        return location;
    }

    private List<DartSide.Received> events() {
        return dart.received.stream().filter(r -> r.channel.equals(UPDATES)).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void positionStreamSendsEachPositionAsAMap() {
        dart.invoke(UPDATES, "listen", null);
        Location withSpeed = location(25.03, 121.56);
        withSpeed.setSpeed(3f);
        shadowOf(locationManager).simulateLocation(withSpeed);
        dart.idle();

        Map<?, ?> position = (Map<?, ?>) events().get(0).event();
        assertEquals(25.03, position.get("latitude"));
        assertEquals(121.56, position.get("longitude"));
        assertEquals(1234L, ((Number) position.get("timestamp")).longValue());
        assertEquals(3.0, position.get("speed"));
        assertEquals(false, position.get("is_mocked"));
        // Only what the location has is sent.
        assertFalse(position.containsKey("altitude"));
        assertFalse(position.containsKey("heading"));
    }

    @Test
    public void disabledLocationServicesEndInAnErrorEvent() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        dart.invoke(UPDATES, "listen", null);
        dart.idle();

        try {
            events().get(0).event();
            throw new AssertionError("expected an error event");
        } catch (FlutterException e) {
            assertEquals("LOCATION_SERVICES_DISABLED", e.code);
            assertTrue(e.getMessage().length() > 0);
            assertNull(e.details);
        }
    }

    @Test
    public void currentPositionAnswersWithTheNextPosition() {
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        ByteBuffer call = codec.encodeMethodCall(new MethodCall("getCurrentPosition", null));
        call.rewind();
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        dart.activity.engine.getFlutterJNI().sendFromDart("flutter.baseflow.com/geolocator_android", call, reply::set);
        dart.idle();
        assertNull(reply.get());

        shadowOf(locationManager).simulateLocation(location(1.5, 2.5));
        dart.idle();

        Map<?, ?> position = (Map<?, ?>) codec.decodeEnvelope(reply.get());
        assertEquals(1.5, position.get("latitude"));
        assertEquals(2.5, position.get("longitude"));
    }
}
