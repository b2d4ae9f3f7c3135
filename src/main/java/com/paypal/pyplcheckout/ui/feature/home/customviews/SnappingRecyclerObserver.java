/*
 * Relays observed values to one of three static handlers on PayPalSnappingRecyclerView according
 * to a selector fixed at construction.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public final class SnappingRecyclerObserver implements Observer {

    /**
     * 0 and 1 expect Boolean flags; any other selector casts the value to a contingency event
     * model.
     */
    public final int selector;

    public final PayPalSnappingRecyclerView view;

    public SnappingRecyclerObserver(PayPalSnappingRecyclerView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                PayPalSnappingRecyclerView.onFirstFlagChanged(view, (Boolean) result);
                break;

            case 1:
                PayPalSnappingRecyclerView.onSecondFlagChanged(view, (Boolean) result);
                break;

            default:
                PayPalSnappingRecyclerView.onContingencyEvent(view, (ContingencyEventsModel) result);
                break;
        }
    }
}
