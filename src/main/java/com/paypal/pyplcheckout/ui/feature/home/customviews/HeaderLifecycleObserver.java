/*
 * Forwards observed values to one of four static handlers on PayPalCompoundHeaderView, selected by
 * an integer set once in the constructor, casting each value to that handler's parameter type.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;

public final class HeaderLifecycleObserver implements Observer {

    /**
     * 0 expects a user state, 1 and 2 Boolean flags, and any other value a contingency event
     * model.
     */
    public final int selector;

    public final PayPalCompoundHeaderView header;

    public HeaderLifecycleObserver(PayPalCompoundHeaderView header, int selector) {
        this.selector = selector;
        this.header = header;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                PayPalCompoundHeaderView.onUserStateChanged(header, (UserState) result);
                break;

            case 1:
                PayPalCompoundHeaderView.onFirstFlagChanged(header, (Boolean) result);
                break;

            case 2:
                PayPalCompoundHeaderView.onSecondFlagChanged(header, (Boolean) result);
                break;

            default:
                PayPalCompoundHeaderView.onContingencyEvent(header, (ContingencyEventsModel) result);
                break;
        }
    }
}
