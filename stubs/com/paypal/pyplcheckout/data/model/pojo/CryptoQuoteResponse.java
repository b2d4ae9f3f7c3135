// Stand-in for the PayPal checkout SDK's CryptoQuoteResponse: the parsed answer of its checkout API call.
package com.paypal.pyplcheckout.data.model.pojo;

public class CryptoQuoteResponse {
}
