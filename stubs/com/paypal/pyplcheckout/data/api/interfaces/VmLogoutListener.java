// Stand-in for the PayPal checkout SDK's VmLogoutListener (com.paypal.pyplcheckout.data.api.interfaces):
// told when the logout task has completed. The SDK is not served by any registry.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface VmLogoutListener {
    void onTaskCompleted();
}
