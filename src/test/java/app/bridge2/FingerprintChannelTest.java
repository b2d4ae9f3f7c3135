package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import intl.costco.com.mobile.DartSide;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class FingerprintChannelTest {

    /**
     * Dart inits with an org id and a profiling server on this machine, then profiles a session:
     * the result comes back to Dart on the fingerprint channel with the session id.
     */
    @Test
    public void profileSendsTheResultToDart() throws Exception {
        DartSide dart = DartSide.start();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Map<String, Object> init = new HashMap<>();
            init.put("ORG_ID", "org1");
            init.put("FINGERPRINT_SERVER_URL", "https://localhost:" + server.getLocalPort() + "/fp");
            assertEquals(true, dart.invoke("app/fingerprint", "fingerprintInitMethod", init));

            Map<String, Object> profile = new HashMap<>();
            profile.put("SESSION_ID", "session-42");
            assertEquals(true, dart.invoke("app/fingerprint", "fingerprintProfileMethod", profile));

            MethodCall result = null;
            long end = System.currentTimeMillis() + 30000;
            while (result == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                dart.idle();
                for (DartSide.Received r : dart.received) {
                    if (r.channel.equals("app/fingerprint") && r.call() != null) {
                        result = r.call();
                    }
                }
            }
            assertNotNull(result);
            assertEquals("FINGERPRINT_FAILURE", result.method);
            assertEquals("TMX_Connection_Error", result.argument("NAME"));
            assertEquals("session-42", result.argument("SESSION_ID"));
        }
    }

    /** An init without an org id answers Dart with the init error. */
    @Test
    public void initWithoutOrgIdAnswersItsError() {
        DartSide dart = DartSide.start();
        Map<String, Object> init = new HashMap<>();
        init.put("ORG_ID", "");
        init.put("FINGERPRINT_SERVER_URL", "https://localhost:1/fp");
        assertEquals("FingerprintInitError",
                DartSide.errorCode(() -> dart.invoke("app/fingerprint", "fingerprintInitMethod", init)));
    }

    /** A profile that ends without a result reaches Dart as the failure NULL_RESULT. */
    @Test
    public void missingResultSendsTheFailure() {
        DartSide dart = DartSide.start();
        MethodChannel channel = new MethodChannel(dart.activity.engine.getDartExecutor().getBinaryMessenger(), "app/fingerprint");
        new FingerprintCallback(channel, dart.activity).complete(null);
        dart.idle();
        MethodCall result = null;
        for (DartSide.Received r : dart.received) {
            if (r.channel.equals("app/fingerprint")) {
                result = r.call();
            }
        }
        assertEquals("FINGERPRINT_FAILURE", result.method);
        assertEquals("NULL_RESULT", result.argument("NAME"));
    }
}
