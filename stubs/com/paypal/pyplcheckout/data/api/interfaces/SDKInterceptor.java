// Stand-in for the PayPal checkout SDK's SDKInterceptor (com.paypal.pyplcheckout): sees each step
// of the checkout before it runs. No served artifact has this SDK.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface SDKInterceptor {
    void intercept(Progression progression, SDKInterceptFinishListener listener);
}
