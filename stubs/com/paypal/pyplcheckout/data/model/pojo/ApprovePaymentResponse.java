// Stand-in for the PayPal checkout SDK's ApprovePaymentResponse: the parsed answer of its checkout API call.
package com.paypal.pyplcheckout.data.model.pojo;

public class ApprovePaymentResponse {
}
