/*
 * Adapts the EventListener callback to one of three static handlers, picked by a selector fixed at
 * construction. The stored target and payload are cast to the types that handler expects and
 * passed along with the event type and result data.
 */
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.flavorfirebasedb.RealTimeDB;
import com.paypal.pyplcheckout.ui.feature.home.customviews.ShippingView;
import com.paypal.pyplcheckout.ui.utils.PYPLCheckoutUtils;

import dispatch.EventDispatchCallback;

import java.util.HashMap;

public final class CallbackEventListener implements EventListener {

    public final Object target;

    public final Object payload;

    /**
     * 0 routes to the real-time database handler, 1 to the shipping handler, and every other value
     * to the params handler; the target and payload given to the constructor must match the chosen
     * branch or the casts in onEvent throw ClassCastException.
     */
    public final int selector;

    public CallbackEventListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        switch (selector) {

            case 0:
                FirebaseTokenCallback.onRealTimeDbEvent((FirebaseTokenCallback) target, (RealTimeDB) payload, eventType, resultData);
                break;

            case 1:
                ShippingView.onShippingEvent((ShippingView) target, (EventDispatchCallback) payload, eventType, resultData);
                break;

            default:
                PYPLCheckoutUtils.onParamsEvent((PYPLCheckoutUtils) target, (HashMap) payload, eventType, resultData);
                break;
        }
    }
}
