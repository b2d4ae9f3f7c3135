// Stand-in for the PayPal auth SDK's WebViewUtils (com.paypal.android.platform.authsdk.authcommon
// .utils): the dialog a login web view shows on an SSL error, and its button actions. The SDK is
// not served by any registry.
package com.paypal.android.platform.authsdk.authcommon.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import webview.SslErrorDialogClickListener;

public final class WebViewUtils {
    /** An SSL error handler that is not the platform's own. */
    public interface DialogOnSslErrorHandler {
        void proceed();

        void cancel();
    }

    public static final class Companion {
        /** The dialog's positive button proceeds; any other button cancels the load. */
        public static void a(SslErrorHandler handler, DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                handler.proceed();
            } else {
                handler.cancel();
            }
            dialog.dismiss();
        }

        /** As a, for the SDK's own handler type. */
        public static void b(DialogOnSslErrorHandler handler, DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                handler.proceed();
            } else {
                handler.cancel();
            }
            dialog.dismiss();
        }

        /** Asks the buyer whether to go on loading a page whose certificate failed. */
        public static AlertDialog showSslErrorDialog(Context context, SslErrorHandler handler) {
            SslErrorDialogClickListener listener = new SslErrorDialogClickListener(handler, 0);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("Security warning")
                    .setMessage("The certificate of this page is not trusted.")
                    .setPositiveButton("Continue", listener)
                    .setNegativeButton("Cancel", listener)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
