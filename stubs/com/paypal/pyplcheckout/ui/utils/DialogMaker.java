// Stand-in for the PayPal checkout SDK's DialogMaker (com.paypal.pyplcheckout.ui.utils): a question
// dialog whose positive button goes to a listener. The SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.utils;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogMaker {
    public interface PositiveClickListener {
        void onPositiveClick(DialogMaker dialogMaker);
    }

    public interface NegativeClickListener {
        void onNegativeClick(DialogMaker dialogMaker);
    }

    private final Context context;
    public final String message;
    private final PositiveClickListener positiveClickListener;
    public AlertDialog dialog;

    public DialogMaker(Context context, String message, PositiveClickListener positiveClickListener) {
        this.context = context;
        this.message = message;
        this.positiveClickListener = positiveClickListener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", (shown, which) -> positiveClickListener.onPositiveClick(this))
                .setNegativeButton("Cancel", (shown, which) -> shown.dismiss())
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
