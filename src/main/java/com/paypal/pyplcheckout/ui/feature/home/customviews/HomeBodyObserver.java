/*
 * Passes an observed Boolean to one of two static handlers on PayPalHomeBodyContainer, chosen by a
 * selector fixed at construction.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

public final class HomeBodyObserver implements Observer {

    public final int selector;

    public final PayPalHomeBodyContainer container;

    public HomeBodyObserver(PayPalHomeBodyContainer container, int selector) {
        this.selector = selector;
        this.container = container;
    }

    @Override
    public final void onChanged(Object result) {
        int tmp = selector;
        // The value is unboxed before the switch, so a null emission throws NullPointerException
        // whichever branch is selected.
        boolean isVisible = (Boolean) result;
        switch (tmp) {

            case 0:
                PayPalHomeBodyContainer.onFirstFlagChanged(container, isVisible);
                break;

            default:
                PayPalHomeBodyContainer.onSecondFlagChanged(container, isVisible);
                break;
        }
    }
}
