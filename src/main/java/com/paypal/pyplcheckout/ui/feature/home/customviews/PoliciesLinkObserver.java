/*
 * Sends observed changes to one of four static handlers on PayPalPoliciesAndRightsLinkView, picked
 * by a selector fixed at construction, so separate instances with different selectors can observe
 * different sources.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public final class PoliciesLinkObserver implements Observer {

    /**
     * 2 expects a contingency event model; 0, 1 and every value outside 0..2 expect Boolean flags.
     */
    public final int selector;

    public final PayPalPoliciesAndRightsLinkView view;

    public PoliciesLinkObserver(PayPalPoliciesAndRightsLinkView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                PayPalPoliciesAndRightsLinkView.onFirstFlagChanged(view, (Boolean) result);
                break;

            case 1:
                PayPalPoliciesAndRightsLinkView.onSecondFlagChanged(view, (Boolean) result);
                break;

            case 2:
                PayPalPoliciesAndRightsLinkView.onContingencyEvent(view, (ContingencyEventsModel) result);
                break;

            default:
                PayPalPoliciesAndRightsLinkView.onThirdFlagChanged(view, (Boolean) result);
                break;
        }
    }
}
