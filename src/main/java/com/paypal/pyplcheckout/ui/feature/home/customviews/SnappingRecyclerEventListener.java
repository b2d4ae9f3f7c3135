/*
 * Adapts the EventListener callback to one of four static event handlers on
 * PayPalSnappingRecyclerView, chosen by a selector fixed at construction, passing the event type
 * and result data through unchanged.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class SnappingRecyclerEventListener implements EventListener {

    /**
     * 0, 1 and 2 pick the first three handlers; every other value, negative ones included, falls
     * through to the fourth.
     */
    public final int selector;

    public final PayPalSnappingRecyclerView view;

    public SnappingRecyclerEventListener(PayPalSnappingRecyclerView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        switch (selector) {

            case 0:
                PayPalSnappingRecyclerView.onFirstEvent(view, eventType, resultData);
                break;

            case 1:
                PayPalSnappingRecyclerView.onSecondEvent(view, eventType, resultData);
                break;

            case 2:
                PayPalSnappingRecyclerView.onThirdEvent(view, eventType, resultData);
                break;

            default:
                PayPalSnappingRecyclerView.onFourthEvent(view, eventType, resultData);
                break;
        }
    }
}
