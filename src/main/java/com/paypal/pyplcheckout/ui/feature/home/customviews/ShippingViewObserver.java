/*
 * Forwards observed values to one of six static handlers on ShippingView, selected by an integer
 * set at construction; the untyped value is cast to what the chosen handler takes.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;

public final class ShippingViewObserver implements Observer {

    /**
     * 0, 3 and 4 carry Boolean flags, 1 a shipping address, 2 shipping methods, and any other
     * value a contingency event model; a source of another type throws ClassCastException in
     * onChanged.
     */
    public final int selector;

    public final ShippingView view;

    public ShippingViewObserver(ShippingView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                ShippingView.onFirstFlagChanged(view, (Boolean) result);
                break;

            case 1:
                ShippingView.onShippingAddressChanged(view, (ShippingAddress) result);
                break;

            case 2:
                ShippingView.onShippingMethodsChanged(view, (ShippingMethods) result);
                break;

            case 3:
                ShippingView.onSecondFlagChanged(view, (Boolean) result);
                break;

            case 4:
                ShippingView.onThirdFlagChanged(view, (Boolean) result);
                break;

            default:
                ShippingView.onContingencyEvent(view, (ContingencyEventsModel) result);
                break;
        }
    }
}
