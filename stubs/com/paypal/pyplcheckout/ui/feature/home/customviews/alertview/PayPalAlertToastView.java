// Stand-in for the PayPal checkout SDK's PayPalAlertToastView: the alert shown over the paysheet for a
// while; e takes it away. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews.alertview;

import android.content.Context;
import android.widget.TextView;

public final class PayPalAlertToastView extends TextView {

    public PayPalAlertToastView(Context context) {
        super(context);
    }

    public static void e(PayPalAlertToastView view) {
        view.setVisibility(GONE);
    }
}
