// Stand-in for the PayPal checkout SDK's UpdateOrderCallback: hears the update-order call's answer
// (the response body) or its failure.
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.common.exception.PYPLException;

public abstract class UpdateOrderCallback {

    public abstract void onApiSuccess(String response);

    public abstract void onApiError(PYPLException exception);

    /** Delivers the answer to the callback. */
    public static void a(UpdateOrderCallback callback, String response) {
        callback.onApiSuccess(response);
    }

    /** Delivers the failure to the callback. */
    public static void b(UpdateOrderCallback callback, PYPLException exception) {
        callback.onApiError(exception);
    }
}
