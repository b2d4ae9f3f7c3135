// Stand-in for the person at the device during a PayPal checkout: their account, and what they do
// on the checkout's screens. By default they cancel, so nothing is paid; a test's own call sets
// approves.
package paypalserver;

import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;

import java.util.Arrays;
import java.util.Collections;

public final class Buyer {
    private Buyer() {
    }

    /** Whether the buyer logs in and approves, rather than closing the checkout. */
    public static volatile boolean approves = false;

    public static volatile PayPalServer.Account account = new PayPalServer.Account("buyer@example.com", "Pat Buyer",
            Arrays.asList("PayPal balance", "Visa 1234"),
            Collections.singletonList(new ShippingAddress("Pat Buyer", "1 Main St", "Seattle", "US")));
}
