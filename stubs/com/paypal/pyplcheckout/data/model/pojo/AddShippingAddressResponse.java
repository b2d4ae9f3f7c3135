// Stand-in for the PayPal checkout SDK's AddShippingAddressResponse: the parsed answer of its checkout API call.
package com.paypal.pyplcheckout.data.model.pojo;

public class AddShippingAddressResponse {
}
