// Stand-in for the PayPal checkout SDK's PYPLCheckoutUtils (com.paypal.pyplcheckout.ui.utils): here,
// collecting the checkout's parameters from CHECKOUT_PARAMS events. The SDK is not served by any
// registry.
package com.paypal.pyplcheckout.ui.utils;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

import java.util.HashMap;
import java.util.Map;

public final class PYPLCheckoutUtils {
    private static final PYPLCheckoutUtils INSTANCE = new PYPLCheckoutUtils();

    public static PYPLCheckoutUtils getInstance() {
        return INSTANCE;
    }

    /** Adds the event's parameters to params; an error event adds nothing. */
    @SuppressWarnings("unchecked")
    public static void onParamsEvent(PYPLCheckoutUtils utils, HashMap params, EventType eventType, ResultData resultData) {
        if (resultData instanceof ResultData.Success) {
            params.putAll((Map<Object, Object>) ((ResultData.Success) resultData).data);
        }
    }

    /** Orders running services by when they started, earliest first. */
    public static int a(android.app.ActivityManager.RunningServiceInfo first, android.app.ActivityManager.RunningServiceInfo second) {
        return Long.compare(first.activeSince, second.activeSince);
    }

    /** Orders running services by their last activity, latest first. */
    public static int b(android.app.ActivityManager.RunningServiceInfo first, android.app.ActivityManager.RunningServiceInfo second) {
        return Long.compare(second.lastActivityTime, first.lastActivityTime);
    }

    /** Loads the page in the checkout's web view. */
    public static void h(String url, PYPLCheckoutUtils utils, String label, android.webkit.WebView webView) {
        android.util.Log.d("PYPLCheckoutUtils", "Loading " + label);
        webView.loadUrl(url);
    }

    /** Logs an instrumentation event of the activity. */
    public static void d(PYPLCheckoutUtils utils, android.app.Activity activity,
            com.paypal.pyplcheckout.instrumentation.constants.PEnums.EventCode code, String message) {
        android.util.Log.d("PYPLCheckoutUtils", activity.getClass().getSimpleName() + " " + code + ": " + message);
    }
}
