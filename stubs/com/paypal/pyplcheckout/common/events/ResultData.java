// Stand-in for the PayPal checkout SDK's ResultData (com.paypal.pyplcheckout.common.events): what an
// event carries, a value or an error. The SDK is not served by any registry.
package com.paypal.pyplcheckout.common.events;

public abstract class ResultData {
    private ResultData() {
    }

    public static final class Success extends ResultData {
        public final Object data;

        public Success(Object data) {
            this.data = data;
        }
    }

    public static final class Error extends ResultData {
        public final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }
    }
}
