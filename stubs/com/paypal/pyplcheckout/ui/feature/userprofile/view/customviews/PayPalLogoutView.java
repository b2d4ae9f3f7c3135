// Stand-in for the PayPal checkout SDK's PayPalLogoutView: here only its logout dialog's cancel
// (b), which closes the dialog. The SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews;

import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public final class PayPalLogoutView {
    private PayPalLogoutView() {
    }

    public static void b(DialogMaker dialogMaker) {
        dialogMaker.dismiss();
    }
}
