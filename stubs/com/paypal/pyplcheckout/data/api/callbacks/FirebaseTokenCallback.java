// Stand-in for the PayPal checkout SDK's FirebaseTokenCallback (com.paypal.pyplcheckout.data.api
// .callbacks): signs the checkout's real-time database in with the token an event brings. The SDK is
// not served by any registry.
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.flavorfirebasedb.RealTimeDB;

public final class FirebaseTokenCallback {
    /** Why the last token event failed, or null. */
    public Exception failure;

    public static void onRealTimeDbEvent(FirebaseTokenCallback callback, RealTimeDB db, EventType eventType,
            ResultData resultData) {
        if (resultData instanceof ResultData.Success) {
            callback.failure = null;
            db.signIn((String) ((ResultData.Success) resultData).data);
        } else {
            callback.failure = ((ResultData.Error) resultData).exception;
        }
    }
}
