/*
 * Routes observed changes to one of three static handlers on PayPalExpandedCartDetails, chosen by
 * a selector fixed at construction.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public final class ExpandedCartObserver implements Observer {

    /**
     * 0 and 1 take Boolean values; every other selector treats the value as a contingency event
     * model, so pairing it with a Boolean source throws ClassCastException.
     */
    public final int selector;

    public final PayPalExpandedCartDetails details;

    public ExpandedCartObserver(PayPalExpandedCartDetails details, int selector) {
        this.selector = selector;
        this.details = details;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                PayPalExpandedCartDetails.onFirstFlagChanged(details, (Boolean) result);
                break;

            case 1:
                PayPalExpandedCartDetails.onSecondFlagChanged(details, (Boolean) result);
                break;

            default:
                PayPalExpandedCartDetails.onContingencyEvent(details, (ContingencyEventsModel) result);
                break;
        }
    }
}
