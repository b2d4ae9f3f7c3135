// Stand-in for the PayPal checkout SDK's CompleteStrongCustomerAuthenticationCallback: hears that the
// strong customer authentication step finished. The SDK is not served by any registry.
package com.paypal.pyplcheckout.data.api.calls;

public abstract class CompleteStrongCustomerAuthenticationCallback {

    public abstract void onAuthenticationCompleted();

    /** Tells the callback that the authentication finished. */
    public static void b(CompleteStrongCustomerAuthenticationCallback callback) {
        callback.onAuthenticationCompleted();
    }
}
