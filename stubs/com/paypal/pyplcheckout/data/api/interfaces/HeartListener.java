// Stand-in for the PayPal checkout SDK's HeartListener (com.paypal.pyplcheckout.data.api.interfaces):
// told when a heartbeat task has completed. The SDK is not served by any registry.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface HeartListener {
    void onTaskCompleted();
}
