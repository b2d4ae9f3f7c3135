// Stand-in for the PayPal Checkout SDK's ErrorReason (com.paypal.checkout.error): why the SDK
// reports an error. The SDK is not served by any registry; no reason is named by the app's code.
package com.paypal.checkout.error;

public enum ErrorReason {
}
