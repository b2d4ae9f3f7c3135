// Stand-in for the PayPal checkout SDK's PYPLException: an error of a checkout API call.
package com.paypal.pyplcheckout.common.exception;

public class PYPLException extends Exception {

    public PYPLException(String message) {
        super(message);
    }
}
