package plugin.paypal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.paypal.android.platform.authsdk.AuthClient;
import com.paypal.android.platform.authsdk.LoginChallengeHandler;
import com.paypal.checkout.PayPalCheckout;
import com.sun.net.httpserver.HttpServer;

import intl.costco.com.mobile.DartSide;
import io.flutter.plugin.common.MethodCall;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paypalserver.Buyer;

@RunWith(RobolectricTestRunner.class)
public class PaypalCheckoutHandlerTest {
    private static final String CHANNEL = "plugins.flutter.io/paypal_checkout";

    @After
    public void reset() {
        Buyer.approves = false;
        PayPalCheckout.logoutUser();
        System.clearProperty("paypal.server.url");
    }

    static Map<String, Object> checkout(String currency, String billingAgreementToken) {
        Map<String, Object> args = new HashMap<>();
        args.put("clientId", "client-1");
        args.put("orderId", "ORDER-1");
        args.put("currencyCode", currency);
        args.put("isProduction", false);
        args.put("billingAgreementToken", billingAgreementToken);
        return args;
    }

    /** Idles until the app sends Dart a call on the channel (the checkout's outcome). */
    public static MethodCall awaitCall(DartSide dart, String channel) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            for (DartSide.Received received : dart.received) {
                if (received.channel.equals(channel)) {
                    dart.received.remove(received);
                    return received.call();
                }
            }
        }
        throw new AssertionError("Nothing sent on " + channel);
    }

    @Test
    public void checkoutStartsAndTheBuyerCancels() {
        DartSide dart = DartSide.start();
        assertEquals(true, dart.invoke(CHANNEL, "paypalCheckoutStart", checkout("USD", null)));
        MethodCall outcome = awaitCall(dart, CHANNEL);
        assertEquals("onCancel", outcome.method);
        assertNull(outcome.arguments);
    }

    @Test
    public void anApprovingBuyerSendsTheOrderIdThenTheTokenOnSplitLogin() {
        Buyer.approves = true;
        DartSide dart = DartSide.start();
        dart.invoke(CHANNEL, "paypalCheckoutStart", checkout("EUR", null));
        MethodCall approved = awaitCall(dart, CHANNEL);
        assertEquals("onApprove", approved.method);
        assertEquals("ORDER-1", approved.arguments);

        // Remembered now: the second checkout logs in through the split login.
        dart.invoke(CHANNEL, "paypalCheckoutStart", checkout("EUR", "BA-7"));
        assertEquals("BA-7", awaitCall(dart, CHANNEL).arguments);
        assertNotNull(((LoginChallengeHandler) PayPalCheckout.getSession().getAuthClient().getChallengeHandler()).getSplitLogin());
    }

    @Test
    public void anUnknownCurrencyIsAnErrorAndStartsNothing() {
        DartSide dart = DartSide.start();
        assertEquals("error", DartSide.errorCode(() -> dart.invoke(CHANNEL, "paypalCheckoutStart", checkout("XYZ", null))));
        dart.idle();
        assertTrue(dart.received.isEmpty());
    }

    @Test
    public void aRefusedTokenSendsOnErrorWithTheReason() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"error\":\"invalid_token\",\"error_description\":\"expired\"}".getBytes();
            exchange.sendResponseHeaders(401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("paypal.server.url", "http://localhost:" + server.getAddress().getPort());
        Buyer.approves = true;
        try {
            DartSide dart = DartSide.start();
            dart.invoke(CHANNEL, "paypalCheckoutStart", checkout("USD", null));
            MethodCall failed = awaitCall(dart, CHANNEL);
            assertEquals("onError", failed.method);
            assertEquals("invalid_token: expired", failed.arguments);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void logoutAnswersTrueAndForgetsTheBuyer() {
        Buyer.approves = true;
        DartSide dart = DartSide.start();
        dart.invoke(CHANNEL, "paypalCheckoutStart", checkout("USD", null));
        awaitCall(dart, CHANNEL);
        assertNotNull(AuthClient.getRememberedAccount());
        assertEquals(true, dart.invoke(CHANNEL, "paypalLogoutUser", null));
        assertNull(AuthClient.getRememberedAccount());
    }
}
