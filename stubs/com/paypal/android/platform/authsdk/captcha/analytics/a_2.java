// Stands in for PayPal auth SDK's obfuscated observer adapter (a_2): a LiveData observer that
// hands each value to a function (kind 20). The auth SDK isn't served.
package com.paypal.android.platform.authsdk.captcha.analytics;

import androidx.lifecycle.Observer;

import functions.ThrowingFunction;

public final class a_2 implements Observer {
    private final ThrowingFunction function;
    private final int kind;

    public a_2(ThrowingFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.apply(value);
    }
}
