/*
 * Relays observed value changes to one of five static handlers on PayPalCurrencyConversionView,
 * picked by a selector fixed at construction; the raw value is cast to the type the chosen handler
 * needs.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.CurrencyConversionType;

public final class CurrencyConversionObserver implements Observer {

    /**
     * Selectors 0, 2 and any value outside 0..3 carry Boolean values, 1 a contingency event model
     * and 3 a conversion type; pairing an instance with a source of another type fails with
     * ClassCastException.
     */
    public final int selector;

    public final PayPalCurrencyConversionView view;

    public CurrencyConversionObserver(PayPalCurrencyConversionView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                PayPalCurrencyConversionView.onFirstFlagChanged(view, (Boolean) result);
                break;

            case 1:
                PayPalCurrencyConversionView.onContingencyEvent(view, (ContingencyEventsModel) result);
                break;

            case 2:
                PayPalCurrencyConversionView.onSecondFlagChanged(view, (Boolean) result);
                break;

            case 3:
                PayPalCurrencyConversionView.onConversionTypeChanged(view, (CurrencyConversionType) result);
                break;

            default:
                PayPalCurrencyConversionView.onThirdFlagChanged(view, (Boolean) result);
                break;
        }
    }
}
