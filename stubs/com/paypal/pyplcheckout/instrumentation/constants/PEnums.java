// Stand-in for the PayPal checkout SDK's PEnums (com.paypal.pyplcheckout.instrumentation.constants):
// instrumentation constants. The SDK is not served by any registry.
package com.paypal.pyplcheckout.instrumentation.constants;

public final class PEnums {
    private PEnums() {
    }

    /** The screen change an instrumented click stands for. */
    public enum TransitionName {
        REVIEW_TRANSITION,
        ADD_SHIPPING_TRANSITION,
    }

    /** The instrumentation event a log entry stands for. */
    public enum EventCode {
    }
}
