// Stand-in for the PayPal checkout SDK's PayPalContinueButton (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the paysheet'\''s pay button: shown, enabled and labelled from the paysheet'\''s state. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.auth.viewmodel.AuthViewModel;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;

import dispatch.EventDispatchCallback;

import java.util.HashMap;
import java.util.Map;

public final class PayPalContinueButton extends Button {
    boolean loading;
    boolean fundingSelected;
    boolean contingencyActive;
    String agreementText = "Continue";
    AuthViewModel.NorvaRioTransferState transferState;

    public PayPalContinueButton(Context context) {
        super(context);
        render();
    }

    /** Follows the paysheet's state. */
    public void observe(MainPaysheetViewModel viewModel, AuthViewModel authViewModel) {
        viewModel.loading.observeForever(new ContinueButtonObserver(this, 0));
        viewModel.fundingSelected.observeForever(new ContinueButtonObserver(this, 1));
        viewModel.contingency.observeForever(new ContinueButtonObserver(this, 2));
        viewModel.userAgreementText.observeForever(new ContinueButtonObserver(this, 3));
        authViewModel.norvaRioTransferState.observeForever(new ContinueButtonObserver(this, 4));
    }

    /** A click reports the transition, screen and element to the callback. */
    public void bindClick(PEnums.TransitionName transitionName, String screen, String element, EventDispatchCallback callback) {
        setOnClickListener(new ViewClickDispatcher(transitionName, screen, element, callback, 0));
    }

    private void render() {
        boolean transferring = transferState == AuthViewModel.NorvaRioTransferState.IN_PROGRESS;
        setVisibility(contingencyActive ? GONE : VISIBLE);
        setEnabled(!loading && !transferring && fundingSelected
                && transferState == AuthViewModel.NorvaRioTransferState.SUCCESS);
        setText(loading || transferring ? "..." : agreementText);
    }

    public static void onFirstFlagChanged(PayPalContinueButton button, Boolean loading) {
        button.loading = loading;
        button.render();
    }

    public static void onSecondFlagChanged(PayPalContinueButton button, Boolean fundingSelected) {
        button.fundingSelected = fundingSelected;
        button.render();
    }

    public static void onContingencyEvent(PayPalContinueButton button, ContingencyEventsModel model) {
        button.contingencyActive = model.active;
        button.render();
    }

    public static void onUserAgreementTextStateChanged(PayPalContinueButton button, UserAgreementTextState state) {
        button.agreementText = state.buttonText;
        button.render();
    }

    public static void onNorvaRioTransferStateChanged(PayPalContinueButton button, AuthViewModel.NorvaRioTransferState state) {
        button.transferState = state;
        button.render();
    }

    /** A click on an enabled button dispatches CONTINUE_CLICKED; on a disabled one it does nothing. */
    public static void onContinueClicked(PEnums.TransitionName transitionName, String screen, String element,
            EventDispatchCallback callback, View view) {
        if (!view.isEnabled()) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("transition", transitionName.name());
        data.put("screen", screen);
        data.put("element", element);
        callback.onEventDispatched(EventType.CONTINUE_CLICKED, new ResultData.Success(data));
    }
}
