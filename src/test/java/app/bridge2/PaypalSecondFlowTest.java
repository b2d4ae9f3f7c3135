package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.Environment;
import com.paypal.checkout.config.SettingsConfig;
import com.paypal.checkout.createorder.CurrencyCode;

import intl.costco.com.mobile.DartSide;
import io.flutter.plugin.common.MethodCall;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paypalserver.Buyer;
import plugin.paypal.PaypalCheckoutHandlerTest;

/** The second PayPal flow: MainActivity starts it, its outcome goes to Dart on the native channel. */
@RunWith(RobolectricTestRunner.class)
public class PaypalSecondFlowTest {
    private DartSide dart;

    @Before
    public void configure() {
        dart = DartSide.start();
        PayPalCheckout.setConfig(new CheckoutConfig((Application) RuntimeEnvironment.getApplication(), "client-2",
                Environment.SANDBOX, CurrencyCode.USD, new SettingsConfig(false), "app://paypalpay"));
    }

    @After
    public void reset() {
        Buyer.approves = false;
        PayPalCheckout.logoutUser();
    }

    private MethodCall outcome() {
        return PaypalCheckoutHandlerTest.awaitCall(dart, "app/native");
    }

    @Test
    public void anOrderIsCancelledOrPaid() {
        assertEquals(true, dart.invoke("app/paypal", "startPaypalCheckout", Map.of("orderId", "ORDER-2")));
        MethodCall cancelled = outcome();
        assertEquals("paypalCancel", cancelled.method);
        assertNull(cancelled.arguments);

        Buyer.approves = true;
        dart.activity.startPaypalCheckout("ORDER-3", null);
        MethodCall paid = outcome();
        assertEquals("paypalSuccess", paid.method);
        Map<?, ?> data = (Map<?, ?>) paid.arguments;
        assertEquals("ORDER-3", data.get("orderId"));
        assertNotNull(data.get("payerId"));
        assertTrue(((String) data.get("paymentId")).startsWith("PAY-"));
    }

    @Test
    public void aBillingAgreementIsApprovedOrCancelled() {
        Buyer.approves = true;
        dart.activity.startPaypalCheckout(null, "BA-9");
        MethodCall approved = outcome();
        assertEquals("paypalBillingAgreementSuccess", approved.method);
        assertEquals("BA-9", ((Map<?, ?>) approved.arguments).get("billingToken"));

        Buyer.approves = false;
        dart.activity.startPaypalCheckout(null, "BA-10");
        assertEquals("paypalBillingAgreementCancel", outcome().method);
    }

    @Test
    public void aFailedCheckoutSendsPaypalError() {
        System.setProperty("paypal.server.url", "http://localhost:9/closed");
        Buyer.approves = true;
        try {
            dart.activity.startPaypalCheckout("ORDER-4", null);
            MethodCall failed = outcome();
            assertEquals("paypalError", failed.method);
            assertNull(failed.arguments);
        } finally {
            System.clearProperty("paypal.server.url");
        }
    }
}
