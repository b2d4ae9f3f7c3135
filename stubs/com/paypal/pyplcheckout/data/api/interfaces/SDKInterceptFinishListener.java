// Stand-in for the PayPal checkout SDK's SDKInterceptFinishListener (com.paypal.pyplcheckout): told
// when an interceptor lets the checkout go on. No served artifact has this SDK.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface SDKInterceptFinishListener {
    void onFinish();
}
