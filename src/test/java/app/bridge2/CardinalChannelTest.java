package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cardinalsdk.ChallengeHarness;
import cardinalserver.CardinalServer;
import intl.costco.com.mobile.DartSide;
import io.flutter.plugin.common.MethodCall;

/** Dart runs 3-D Secure over MainActivity's Cardinal channels, against the service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardinalChannelTest {

    private static MethodCall awaitCall(DartSide dart, String channel, String method) {
        MethodCall[] found = new MethodCall[1];
        ChallengeHarness.await(() -> {
            for (DartSide.Received r : dart.received) {
                if (r.channel.equals(channel) && r.call() != null && r.call().method.equals(method)) {
                    found[0] = r.call();
                }
            }
            return found[0] != null;
        });
        assertNotNull(method, found[0]);
        return found[0];
    }

    @Test
    public void configureSetupInitAndContinueEndInTheValidatedResult() throws Exception {
        CardinalServer server = CardinalServer.start("key-id", "merchant-secret", "org-unit-1");
        try {
            DartSide dart = DartSide.start();
            dart.invoke("app/cardinal_setup", "configureCardinalMethod", Map.of("IS_PROD", false));
            assertNotNull(dart.invoke("app/cardinal_setup", "setupCardinalMethod", null));
            assertEquals("No warnings", dart.invoke("app/cardinal", "warningsMethod", null));

            assertEquals(true, dart.invoke("app/cardinal", "initMethod",
                    Map.of("IS_PRODUCTION", false, "SERVER_JWT", server.serverJwt(600))));
            awaitCall(dart, "app/cardinal", "cardinalInitSuccess");

            CardinalServer.Challenge challenge = server.lookup("01", false);
            assertEquals(true, dart.invoke("app/cardinal", "continueMethod",
                    Map.of("TRANSACTION_ID", challenge.threeDSServerTransID, "PAYLOAD", challenge.payload)));
            Intent screen = shadowOf(dart.activity).getNextStartedActivity();
            ChallengeNativeView view = Robolectric.buildActivity(ChallengeNativeView.class, screen).setup().get();
            ChallengeNativeView.S(view).setText(challenge.answer);
            ChallengeNativeView.d0(view).performClick();

            MethodCall result = awaitCall(dart, "app/native", "cardinalContinueSuccess");
            assertEquals("SUCCESS", result.argument("actionCode"));
        } finally {
            server.stop();
        }
    }

    /** A setup that fails (no service is set) answers Dart with the SDK's error. */
    @Test
    public void aFailedSetupAnswersAnError() {
        DartSide dart = DartSide.start();
        dart.invoke("app/cardinal_setup", "configureCardinalMethod", Map.of("IS_PROD", false));
        assertEquals("CardinalSetupFailed", DartSide.errorCode(() -> dart.invoke("app/cardinal_setup", "setupCardinalMethod", null)));
    }

    /** A continue without a payload is reported to Dart as a failure (10604). */
    @Test
    public void anEmptyPayloadEndsInFailure() throws Exception {
        CardinalServer server = CardinalServer.start("key-id", "merchant-secret", "org-unit-1");
        try {
            DartSide dart = DartSide.start();
            dart.invoke("app/cardinal", "initMethod", Map.of("IS_PRODUCTION", false, "SERVER_JWT", server.serverJwt(600)));
            awaitCall(dart, "app/cardinal", "cardinalInitSuccess");
            assertEquals(true, dart.invoke("app/cardinal", "continueMethod", Map.of("TRANSACTION_ID", "t-1", "PAYLOAD", "")));
            assertEquals("ERROR", awaitCall(dart, "app/native", "cardinalContinueFailure").argument("actionCode"));
        } finally {
            server.stop();
        }
    }
}
