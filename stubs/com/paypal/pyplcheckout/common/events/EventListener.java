// Stand-in for the PayPal checkout SDK's EventListener (com.paypal.pyplcheckout.common.events). The
// SDK is not served by any registry.
package com.paypal.pyplcheckout.common.events;

public interface EventListener {
    void onEvent(EventType eventType, ResultData resultData);
}
