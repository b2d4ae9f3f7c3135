package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
    private static final String SERVICE_STATUS = "flutter.baseflow.com/geolocator_service_updates_android";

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
        return events(UPDATES);
    }

    private List<DartSide.Received> events(String channel) {
        return dart.received.stream().filter(r -> r.channel.equals(channel)).collect(java.util.stream.Collectors.toList());
    }

    private void providersChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        dart.idle();
    }

    @Test
    public void serviceStatusStreamSendsEachChangeUntilCancelled() {
        dart.invoke(SERVICE_STATUS, "listen", null);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        providersChanged();
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        providersChanged();
        // A broadcast that changes nothing sends nothing.
        providersChanged();
        assertEquals(2, events(SERVICE_STATUS).size());
        assertEquals(0, events(SERVICE_STATUS).get(0).event());
        assertEquals(1, events(SERVICE_STATUS).get(1).event());

        dart.invoke(SERVICE_STATUS, "cancel", null);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        providersChanged();
        assertEquals(2, events(SERVICE_STATUS).size());
    }

    @Test
    public void locationServiceIsEnabledWhileGpsOrNetworkIs() {
        String channel = "flutter.baseflow.com/geolocator_android";
        assertEquals(true, dart.invoke(channel, "isLocationServiceEnabled", null));
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals(true, dart.invoke(channel, "isLocationServiceEnabled", null));
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals(false, dart.invoke(channel, "isLocationServiceEnabled", null));
    }

    @Test
    public void lastKnownPositionAnswersWithTheProvidersLastLocation() {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(3.5, 4.5));
        Map<?, ?> position = (Map<?, ?>) dart.invoke("flutter.baseflow.com/geolocator_android", "getLastKnownPosition", null);
        assertEquals(3.5, position.get("latitude"));
        assertEquals(4.5, position.get("longitude"));
    }

    @Test
    public void lastKnownPositionWithoutPermissionIsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("PERMISSION_DENIED", DartSide.errorCode(
                () -> dart.invoke("flutter.baseflow.com/geolocator_android", "getLastKnownPosition", null)));
    }

    @Test
    public void serviceStatusCancelBeforeListenDoesNothing() {
        // The receiver is unregistered only when a listen registered one.
        new ListenStreamHandler().onCancel(null);
        ListenStreamHandler handler = new ListenStreamHandler();
        handler.arg1 = RuntimeEnvironment.getApplication();
        handler.onCancel(null);
        assertNull(handler.arg2);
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
    public void disabledLocationServicesStartTheSettingsResolutionElseEndInAnErrorEvent() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        dart.invoke(UPDATES, "listen", null);
        dart.idle();
        assertTrue(events().isEmpty());
        assertNotNull(shadowOf(dart.activity).getLastIntentSenderRequest());

        // A resolution that can't start ends the stream with the error.
        dart.invoke(UPDATES, "cancel", null);
        shadowOf(dart.activity).setThrowIntentSenderException(true);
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
