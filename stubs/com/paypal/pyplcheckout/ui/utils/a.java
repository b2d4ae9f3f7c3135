// Stand-in for com.paypal.pyplcheckout.ui.utils.a, an obfuscated class of the PayPal checkout SDK
// (no registry serves it): made for a view, it gives the view focus and opens the keyboard on it.
package com.paypal.pyplcheckout.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class a {

    public a(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
