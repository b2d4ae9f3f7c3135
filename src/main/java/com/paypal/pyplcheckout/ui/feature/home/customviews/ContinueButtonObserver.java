/*
 * Forwards lifecycle Observer changes to one of five static handlers on PayPalContinueButton, the
 * handler picked by a selector set at construction, so a single Observer class covers the button's
 * several observed values. The incoming untyped value is cast to the type the chosen handler
 * takes.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.auth.viewmodel.AuthViewModel;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;

public final class ContinueButtonObserver implements Observer {

    /**
     * 0 and 1 expect Boolean values, 2 a contingency event model and 3 a user agreement text
     * state; a value of the wrong type makes the cast in onChanged throw ClassCastException.
     */
    public final int selector;

    public final PayPalContinueButton button;

    public ContinueButtonObserver(PayPalContinueButton button, int selector) {
        this.selector = selector;
        this.button = button;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                PayPalContinueButton.onFirstFlagChanged(button, (Boolean) result);
                break;

            case 1:
                PayPalContinueButton.onSecondFlagChanged(button, (Boolean) result);
                break;

            case 2:
                PayPalContinueButton.onContingencyEvent(button, (ContingencyEventsModel) result);
                break;

            case 3:
                PayPalContinueButton.onUserAgreementTextStateChanged(button, (UserAgreementTextState) result);
                break;

            // Every selector outside 0..3 expects a NorvaRioTransferState.
            default:
                PayPalContinueButton.onNorvaRioTransferStateChanged(button, (AuthViewModel.NorvaRioTransferState) result);
                break;
        }
    }
}
