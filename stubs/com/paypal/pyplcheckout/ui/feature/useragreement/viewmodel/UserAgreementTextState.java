// Stand-in for the PayPal checkout SDK's UserAgreementTextState (com.paypal.pyplcheckout.ui.feature
// .useragreement.viewmodel): the agreement the continue button's text stands for. The SDK is not
// served by any registry.
package com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel;

public final class UserAgreementTextState {
    public final String buttonText;

    public UserAgreementTextState(String buttonText) {
        this.buttonText = buttonText;
    }
}
