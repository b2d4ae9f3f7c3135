// Stand-in for the PayPal checkout SDK's ApprovePaymentCallback: hears the approve-payment call's answer.
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.data.model.pojo.ApprovePaymentResponse;

public abstract class ApprovePaymentCallback {

    public abstract void onApiSuccess(ApprovePaymentResponse response);

    /** Delivers the answer to the callback. */
    public static void a(ApprovePaymentCallback callback, ApprovePaymentResponse response) {
        callback.onApiSuccess(response);
    }
}
