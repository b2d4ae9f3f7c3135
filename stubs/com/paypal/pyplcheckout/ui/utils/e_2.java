// Stands in for PayPal checkout's obfuscated LiveData observer (e_2): each value goes to the
// consumer it was made with. The checkout SDK isn't served.
package com.paypal.pyplcheckout.ui.utils;

import androidx.lifecycle.Observer;

import java.util.function.Consumer;

public final class e_2 implements Observer {
    private final Consumer<Object> consumer;

    public e_2(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onChanged(Object value) {
        consumer.accept(value);
    }
}
