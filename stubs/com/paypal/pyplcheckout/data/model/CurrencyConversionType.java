// Stand-in for the PayPal checkout SDK's CurrencyConversionType (com.paypal.pyplcheckout.data.model):
// who converts the currency when the funding source's differs from the order's. The SDK is not
// served by any registry.
package com.paypal.pyplcheckout.data.model;

public enum CurrencyConversionType {
    PAYPAL,
    VENDOR,
}
