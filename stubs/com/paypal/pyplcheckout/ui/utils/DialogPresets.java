// Stand-in for the PayPal checkout SDK's preset dialogs (com.paypal.pyplcheckout.ui.utils): their
// cancel buttons (b, d), which close the dialog. The SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.utils;

public final class DialogPresets {
    private DialogPresets() {
    }

    public static void b(DialogMaker dialogMaker) {
        dialogMaker.dismiss();
    }

    public static void d(DialogMaker dialogMaker) {
        dialogMaker.dismiss();
    }
}
