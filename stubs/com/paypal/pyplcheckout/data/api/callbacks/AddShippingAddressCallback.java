// Stand-in for the PayPal checkout SDK's AddShippingAddressCallback: hears the add-address call's answer.
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.data.model.pojo.AddShippingAddressResponse;

public abstract class AddShippingAddressCallback {

    public abstract void onApiSuccess(AddShippingAddressResponse response);

    /** Delivers the answer to the callback. */
    public static void a(AddShippingAddressCallback callback, AddShippingAddressResponse response) {
        callback.onApiSuccess(response);
    }
}
