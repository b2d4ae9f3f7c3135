/*
 * Passes observed Boolean flags to one of four static handlers on PayPalTopBannerView, chosen by a
 * selector set once at construction.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

public final class TopBannerObserver implements Observer {

    public final int selector;

    public final PayPalTopBannerView view;

    public TopBannerObserver(PayPalTopBannerView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onChanged(Object result) {
        // Every branch casts to Boolean, so the selector only decides the handler; 0 to 2 map to
        // the first three and any other value to the fourth.
        switch (selector) {

            case 0:
                PayPalTopBannerView.onFirstFlagChanged(view, (Boolean) result);
                break;

            case 1:
                PayPalTopBannerView.onSecondFlagChanged(view, (Boolean) result);
                break;

            case 2:
                PayPalTopBannerView.onThirdFlagChanged(view, (Boolean) result);
                break;

            default:
                PayPalTopBannerView.onFourthFlagChanged(view, (Boolean) result);
                break;
        }
    }
}
