// Stand-in for the PayPal checkout SDK's DebugConfigManager (com.paypal.pyplcheckout) as the app's
// build has it, with obfuscated static members: the debug interceptors of the checkout steps. No
// served artifact has this SDK. Members are added as callers need them.
package com.paypal.pyplcheckout.data.model;

import android.util.Log;

import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;

public final class DebugConfigManager {

    private DebugConfigManager() {
    }

    /** Lets the step go on at once. */
    public static void c(Progression progression, SDKInterceptFinishListener listener) {
        listener.onFinish();
    }

    /** Logs the step, then lets it go on. */
    public static void d(Progression progression, SDKInterceptFinishListener listener) {
        Log.d("DebugConfigManager", "Intercepted " + progression.name);
        listener.onFinish();
    }

    /** Tells the merchant's error callback that the checkout failed, and why. */
    public static void a(com.paypal.checkout.error.OnError onError, Exception error,
            com.paypal.checkout.error.ErrorReason reason, DebugConfigManager manager) {
        onError.onError(new com.paypal.checkout.error.ErrorInfo(reason + ": " + error.getMessage(), null));
    }
}
